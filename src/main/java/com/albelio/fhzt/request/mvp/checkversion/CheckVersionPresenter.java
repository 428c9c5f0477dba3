/*
 * Asks the server for version information for one channel and hands the outcome to an attached
 * view. A parsed reply goes to onSuccess, while a server error and a network failure both end in
 * onError, so the view cannot tell them apart. No loading state is shown or hidden here.
 */
package com.albelio.fhzt.request.mvp.checkversion;

import com.albelio.fhzt.bean.CheckVersionBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

public class CheckVersionPresenter extends BasePresenter<CheckVersionContract.view> implements CheckVersionContract.presenter {

    private CheckVersionMode mode;

    public CheckVersionPresenter() {
        mode = new CheckVersionMode();
    }

    @Override
    public void checkVersion(String channel) {

        // Without an attached view the call returns at once, so no request is made and no callback
        // fires.
        if (!isViewAttached())
            return;

        // Lifecycle binding is applied before the thread switch, so the subscription follows the
        // view it was started for.
        mode.checkVersion(channel).compose(RxLifeCycleUtils.bindToLifecycle(mView)).compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<CheckVersionBean>() {
                    @Override
                    protected void onRequestSuccess(CheckVersionBean data) {
                        mView.onSuccess(data);
                    }

                    @Override
                    protected void onRequestError(CheckVersionBean data) {
                        mView.onError();
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.onError();
                    }

                });
    }
}
