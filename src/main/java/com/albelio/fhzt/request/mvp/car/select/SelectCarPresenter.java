package com.albelio.fhzt.request.mvp.car.select;

import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.Map;

public class SelectCarPresenter extends BasePresenter<SelectCarContract.view> implements SelectCarContract.presenter {

    /**
     * Last requested page; reset to 1 on refresh, advanced by one before each further load and
     * stepped back when that load fails.
     */
    private int page = 1;

    private SelectCarMode mode;

    public SelectCarPresenter() {
        mode = new SelectCarMode();
    }

    @Override
    public void selectCar(Map<String, Object> map, boolean isRefresh) {
        if (!isViewAttached())
            return;

        if (isRefresh) {
            page = 1;
        } else {
            // The page is advanced before the request; a failed load steps it back, so the next
            // call asks for the same page again.
            page++;
        }
        int requested = page;
        // Writes into the caller's map, so the same map keeps the last page number after the call.
        map.put("pageNo", page);
        mode.selectCar(map).compose(RxLifeCycleUtils.bindToLifecycle(mView)).compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarListBean<SelectCarBean>>>() {
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarListBean<SelectCarBean>> data) {
                        mView.hideLoading();
                        // The reply is reported with the page it was asked for, even when a newer
                        // call has moved page in between.
                        mView.requestCarList(data, requested);
                    }

                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarListBean<SelectCarBean>> data) {
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        // A null bean tells the view the request failed while still reporting
                        // which page it was for.
                        mView.requestCarList(null, requested);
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
