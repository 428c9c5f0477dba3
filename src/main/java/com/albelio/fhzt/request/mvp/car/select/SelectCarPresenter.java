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
     * Last requested page; reset to 1 on refresh and advanced by one before each further load.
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
            // The page is advanced before the request, so a failed load still leaves it advanced
            // and the next call skips to the page after.
            page++;
        }
        // Writes into the caller's map, so the same map keeps the last page number after the call.
        map.put("pageNo", page);
        mode.selectCar(map).compose(RxLifeCycleUtils.bindToLifecycle(mView)).compose(RxThreadUtil.rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarListBean<SelectCarBean>>>() {
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarListBean<SelectCarBean>> data) {
                        mView.hideLoading();
                        // page is read when the reply arrives, so a newer call made in between
                        // changes what is reported here.
                        mView.requestCarList(data, page);
                    }

                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarListBean<SelectCarBean>> data) {
                        mView.hideLoading();
                        // A null bean tells the view the request failed while still reporting
                        // which page it was for.
                        mView.requestCarList(null, page);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }
}
