/*
 * Drives registration and password change for the attached view. Each method sends the given map
 * through RegisterMode, switches threads and binds to the view's lifecycle. It routes both success
 * and server errors to a single view callback, which must read the response. Network failures go
 * to the view's onNetWorkError.
 */
package com.albelio.fhzt.request.mvp.user.login.register;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<RegisterContract.view> implements RegisterContract.presenter{

    private RegisterMode mode = new RegisterMode();

    @Override
    public void register(Map<String,Object> map) {
        // Calls made while no view is attached are dropped, and no request is sent.
        if (!isViewAttached()) return;
        mode.register(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> bean) {
                        // Each outcome of registration hides the loading indicator the view may
                        // have shown.
                        mView.hideLoading();
                        mView.requestRegisterSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.hideLoading();
                        mView.requestRegisterSuccess(bean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }

    @Override
    public void changePas(Map<String, Object> map) {
        if (!isViewAttached()) return;
        mode.changePas(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean bean) {
                        // Password change never touches the loading indicator; success and error
                        // both pass the raw response to requestChangePasSuccess.
                        mView.requestChangePasSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.requestChangePasSuccess(bean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.onNetWorkError();
                    }
                });
    }
}
