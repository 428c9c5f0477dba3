/*
 * Fetches the car list by handing the parameter map unchanged to the shared API object held by the
 * RequestManager singleton.
 */
package com.albelio.fhzt.request.mvp.car.list;

import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class CarListMode implements CarListContract.mode {

    @Override
    public Observable<NewBaseObjectBean<CarListBean>> getCarList(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.getCarList(map);
    }

}
