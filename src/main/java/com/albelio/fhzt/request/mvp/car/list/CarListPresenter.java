/*
 * Requests the cars of one brand and delivers the outcome to the attached view. getCarList fills a
 * parameter map with fixed city and province codes plus the brand id, and gets the Observable from
 * CarListMode. It then binds the stream to the view's lifecycle, applies thread scheduling and
 * subscribes. Each callback hides the loading indicator before reporting.
 */
package com.albelio.fhzt.request.mvp.car.list;

import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CarListPresenter extends BasePresenter<CarListContract.view> implements CarListContract.presenter {
    private CarListMode mode = new CarListMode();

    @Override
    public void getCarList(String brandId, boolean showDialog) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        // The location codes are fixed strings, so every request targets the same city and
        // province whatever the caller passes.
        map.put("cityCode", "510100");
        map.put("provinceCode", "510000");
        map.put("brandId", brandId);
        mode.getCarList(map)
                .compose(RxLifeCycleUtils.<NewBaseObjectBean<CarListBean>>bindToLifecycle(mView))
                .compose(RxThreadUtil.<NewBaseObjectBean<CarListBean>>rxObservableSchedulerHelper())
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarListBean>>() {
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarListBean> objectBean) {
                        mView.hideLoading();
                        mView.requestCarList(objectBean);
                    }

                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarListBean> objectBean) {
                        mView.hideLoading();
                        // A server-reported error reaches the view as a null list.
                        mView.requestCarList(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });

    }
}
