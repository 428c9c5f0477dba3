/*
 * Declares the roles for ranking screens that load two kinds of ranking. One is a car ranking
 * filtered by category and ranking type; the other is a brand ranking filtered by ranking type.
 * Both results arrive wrapped in CarListBean, holding either CarBean or CarBrandBean elements.
 */
package com.albelio.fhzt.request.mvp.car.rank;

import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface RankCarContract {
    interface view extends BaseView {
        void requestCarList(NewBaseObjectBean<CarListBean<CarBean>> result);

        void requestBrandList(NewBaseObjectBean<CarListBean<CarBrandBean>> result);
    }

    interface mode {
        Observable<NewBaseObjectBean<CarListBean<CarBean>>> getRankCar(Map<String, Object> map);

        Observable<NewBaseObjectBean<CarListBean<CarBrandBean>>> getRankBrand(Map<String, Object> map);
    }

    interface presenter {
        void getRankCar(int categoryType, int type);

        void getRankBrand(int type);
    }
}
