/*
 * Loads the talk list one page at a time and hands each result to the attached view. Each call
 * builds a query map from the current page, a page size of 10, the stored user id and a fixed
 * project value, then sends it through TalkMode. The page counter is the only state kept between
 * calls, so refresh and load-more share it. The callbacks adjust it after the response arrives.
 */
package com.albelio.fhzt.request.mvp.talk;

import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class TalkPresenter extends BasePresenter<TalkContract.view> implements TalkContract.presenter{

    private TalkMode mode = new TalkMode();
    /**
     * One-based number of the last page requested; a refresh resets it to 1.
     */
    private int page = 1;

    @Override
    public void getTalkList(boolean isRefresh) {
        // With no view attached the call returns at once, so the page number is left unchanged and
        // no request is sent.
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        if (isRefresh) {
            page=1;
        } else {
            // Advances before the request completes; a failed load steps it back, so a following
            // load-more asks for that page again.
            page++;
        }
        map.put("pageNumber", page);
        map.put("pageSize", 10);
        // The user id is sent only when one is stored; if the stored value is empty, the key is
        // left out of the map.
        if(!SPUtils.getInstance().getString("userId", "").equals("")) {
            map.put("userId", SPUtils.getInstance().getString("userId", ""));
        }
        map.put("project","car");
        mode.getTalkList(map)
                .compose(RxLifeCycleUtils.bindToLifecycle(mView))
                .compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<BaseObjectBean<BaseListBean<TalkBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<BaseListBean<TalkBean>> bean) {
                        mView.hideLoading();
                        mView.requestTalkList(bean);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean<BaseListBean<TalkBean>> bean) {
                        // Undoes the advance made for a load-more, so page 3 goes back to 2; a
                        // refresh stays on page 1.
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        // A null result is how the view learns that the server reported an error.
                        mView.requestTalkList(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }
}
