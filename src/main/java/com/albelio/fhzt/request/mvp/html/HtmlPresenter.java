/*
 * Fetches an HTML page and passes the view either the parsed editor content or null. A loading
 * state is shown before the request and hidden on every outcome. Parsing is done by JsoupUtils,
 * which is called only for a non-empty body.
 */
package com.albelio.fhzt.request.mvp.html;

import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

public class HtmlPresenter extends BasePresenter<HtmlContract.view> implements HtmlContract.presenter {


    private HtmlMode mode;

    public HtmlPresenter() {
        mode = new HtmlMode();
    }

    @Override
    public void getHtmlData(String url) {
        if (!isViewAttached())
            return;

        mView.showLoading();

        mode.getHtmlData(url).compose(RxLifeCycleUtils.bindToLifecycle(mView)).
                compose(RxThreadUtil.<String>rxObservableSchedulerHelper()).subscribe(new RequestSubscribe<String>() {
            @Override
            protected void onRequestSuccess(String data) {
                mView.hideLoading();
                // A null or empty body skips parsing and reports null, the same result a server
                // error gives below.
                if (data == null || data.equals("")) {
                    mView.requestSuccess(null);
                } else {
                    mView.requestSuccess(JsoupUtils.parseAgreeData(data));
                }

            }

            @Override
            protected void onRequestError(String data) {
                mView.hideLoading();
                mView.requestSuccess(null);
            }

            // A network failure only hides the loading state, and requestSuccess is not called at
            // all.
            @Override
            protected void onNetWorkError() {
                mView.hideLoading();
            }
        });
    }
}
