/*
 * Forwards the caller's query map unchanged to the shared request API and returns the resulting
 * observable without subscribing to it.
 */
package com.albelio.fhzt.request.mvp.car.select;

import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class SelectCarMode implements SelectCarContract.mode {
    @Override
    public Observable<NewBaseObjectBean<CarListBean<SelectCarBean>>> selectCar(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.selectCar(map);
    }
}
