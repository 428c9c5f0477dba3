/*
 * Runs a login: it shows the loading indicator, then sends the map through LoginMode, bound to the
 * view's lifecycle and the request schedulers. Success and server errors both reach
 * requestLoginSuccess, so the view must read the response to tell them apart.
 */
package com.albelio.fhzt.request.mvp.user.login.login;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.view> implements LoginContract.presenter{

    private LoginMode mode = new LoginMode();

    @Override
    public void login(Map<String,Object> map) {
        if (!isViewAttached()) return;
        // Each of the three outcomes below calls hideLoading, balancing this call.
        mView.showLoading();
        mode.login(map)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> bean) {
                        mView.hideLoading();
                        mView.requestLoginSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.hideLoading();
                        mView.requestLoginSuccess(bean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        // On a network failure only the indicator is hidden; the view gets no
                        // other callback.
                        mView.hideLoading();
                    }
                });
    }
}
