/*
 * Provides both ranking requests by forwarding each parameter map unchanged to the matching method
 * on the shared API of the RequestManager singleton. getRankCar and getRankBrand differ only in
 * the endpoint they call and in their element type, CarBean versus CarBrandBean.
 */
package com.albelio.fhzt.request.mvp.car.rank;

import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class RankCarMode implements RankCarContract.mode {

    @Override
    public Observable<NewBaseObjectBean<CarListBean<CarBean>>> getRankCar(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.getRankCar(map);
    }

    @Override
    public Observable<NewBaseObjectBean<CarListBean<CarBrandBean>>> getRankBrand(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.getRankBrand(map);
    }
}
