/*
 * Supplies the car-details request by handing the parameter map straight to the shared API held by
 * the RequestManager singleton, and returns its Observable without subscribing.
 */
package com.albelio.fhzt.request.mvp.car.details;

import com.albelio.fhzt.bean.CarDetailsBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class CarDetailsMode implements CarDetailsContract.mode{

    @Override
    public Observable<NewBaseObjectBean<CarDetailsBean>> getCarDetails(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.getCarDetails(map);
    }
}
