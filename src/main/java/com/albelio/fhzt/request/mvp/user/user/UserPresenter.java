/*
 * Runs each user request through UserMode, bound to the view's lifecycle, executed on the io
 * scheduler and delivered on the main thread. Results reach the view through the RequestSubscribe
 * hooks. Every method returns at once when no view is attached. updateUser takes the userId stored
 * in SPUtils and chains into getUserInfo with that id. deleteUser frames its request with
 * deleteLoading(true) and deleteLoading(false) instead of showLoading and hideLoading.
 */
package com.albelio.fhzt.request.mvp.user.user;

import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * The replies of getUserInfo and deleteUser, failed ones included, go to the view's callbacks,
 * which check the bean's status; a successful updateUser reads the user again.
 */
public class UserPresenter extends BasePresenter<UserContract.view> implements UserContract.presenter {

    /**
     * One UserMode per presenter; it holds no state of its own.
     */
    private UserMode mode = new UserMode();

    @Override
    public void getUserInfo(String userId) {
        // Checked before anything touches mView.
        if (!isViewAttached()) return;
        // The lifecycle transformer ends the stream when the view's lifecycle ends, so the hooks
        // below do not run for a view that is gone.
        mode.getUserInfo(userId)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<UserBean>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<UserBean> bean) {
                        mView.hideLoading();
                        mView.requestUserInfoSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean<UserBean> bean) {
                        mView.hideLoading();
                        // A failed reply goes to the same view callback as a successful one, and
                        // the view decides from the bean's status.
                        mView.requestUserInfoSuccess(bean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }

    @Override
    public void updateUser(String key, String value) {
        if (!isViewAttached()) return;
        // Kept in a local variable so the reload after success uses the same id that was sent.
        String userId = SPUtils.getInstance().getString("userId");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        // The key is put after userId, so a key of "userId" would replace the stored id in the
        // request.
        map.put(key, value);
        mView.showLoading();
        mode.updateUser(map)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean bean) {
                        mView.hideLoading();
                        // Reads the user again so the view redraws with the stored values.
                        getUserInfo(userId);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.hideLoading();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }

                    // Here the only thing done is ending the loading state; the view is not told
                    // anything else.
                    @Override
                    protected void onRequestException(BaseObjectBean baseInfo) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void deleteUser(String userId) {
        if (!isViewAttached()) return;
        // Every hook below sets deleteLoading(false), so the view's loading state ends on each
        // outcome handled here.
        mView.deleteLoading(true);
        mode.deleteUser(userId)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean bean) {
                        mView.deleteLoading(false);
                        mView.deleteUserSuccess(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean bean) {
                        mView.deleteLoading(false);
                        // As with getUserInfo, the view inspects the bean to tell success from
                        // failure.
                        mView.deleteUserSuccess(bean);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.deleteLoading(false);
                        mView.onNetWorkError();
                    }

                    @Override
                    protected void onRequestException(BaseObjectBean baseInfo) {
                        mView.deleteLoading(false);
                    }
                });
    }
}
