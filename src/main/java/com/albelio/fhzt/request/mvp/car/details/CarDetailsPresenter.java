/*
 * Turns a series id into a car-details request and routes each outcome back to the attached view.
 * It builds a one-entry parameter map, gets the Observable from CarDetailsMode, applies the
 * thread-scheduling and lifecycle-binding transformers, and then subscribes with a
 * RequestSubscribe. Each of its four callbacks hides the loading indicator first.
 */
package com.albelio.fhzt.request.mvp.car.details;

import com.albelio.fhzt.Constant;
import com.albelio.fhzt.bean.CarDetailsBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CarDetailsPresenter extends BasePresenter<CarDetailsContract.view> implements CarDetailsContract.presenter{

    private CarDetailsMode mode = new CarDetailsMode();

    @Override
    public void getCarDetails(String seriesId) {
        // With no attached view there is nobody to report to, so no request is made.
        if(!isViewAttached()) return;
        Map<String,Object> map = new HashMap<>();
        map.put(Constant.TRUCK_SERIES_ID,seriesId);
        // Thread scheduling is composed before the lifecycle binding here.
        mode.getCarDetails(map)
                .compose(RxThreadUtil.<NewBaseObjectBean<CarDetailsBean>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<NewBaseObjectBean<CarDetailsBean>>bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarDetailsBean>>(){
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarDetailsBean> objectBean) {
                        mView.hideLoading();
                        mView.requestCarDetail(objectBean);
                    }

                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarDetailsBean> objectBean) {
                        mView.hideLoading();
                        // A server-reported error reaches the view as a null result, so
                        // requestCarDetail must accept null.
                        mView.requestCarDetail(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }

                    @Override
                    protected void onRequestException(BaseObjectBean baseInfo) {
                        mView.hideLoading();
                        // An exception is reported the same way as a server error: the view gets
                        // null rather than a separate error callback.
                        mView.requestCarDetail(null);
                    }
                });
    }
}
