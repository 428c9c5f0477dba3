/*
 * Requests phone and image verification codes for the attached view. Both methods send through
 * VerifyMode on the request schedulers, bound to the view's lifecycle. Each passes success and
 * server-error responses alike to its view callback. The phone path also hides the loading
 * indicator on each outcome, while the image path leaves the indicator alone.
 */
package com.albelio.fhzt.request.mvp.user.login.verify;

import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.Map;

public class VerifyPresenter extends BasePresenter<VerifyContract.view> implements VerifyContract.presenter{

    private VerifyMode mode = new VerifyMode();

    @Override
    public void getPhoneVerify(Map<String,Object> map) {
        // With no view attached the call returns without making a request.
        if (!isViewAttached()) return;
        mode.getPhoneVerify(map)
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean bean) {
                        mView.hideLoading();
                        mView.requestPhoneVerifySuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.hideLoading();
                        mView.requestPhoneVerifySuccess(bean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        // A network failure only hides the indicator; requestPhoneVerifySuccess is
                        // not called.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getImageVerify() {
        if (!isViewAttached()) return;
        mode.getImageVerify()
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<String>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<String> bean) {
                        // The view receives the whole response and must check it, since errors
                        // arrive through this same callback.
                        mView.requestImageVerifySuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.requestImageVerifySuccess(bean);
                    }

                    // A network failure in the image request produces no view callback at all.
                    @Override
                    protected void onNetWorkError() {

                    }
                });
    }
}
