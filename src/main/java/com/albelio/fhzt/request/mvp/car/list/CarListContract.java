/*
 * Declares the view, model and presenter roles for loading the cars of one brand; the presenter
 * also takes a showDialog flag, and the view receives the wrapped list or null.
 */
package com.albelio.fhzt.request.mvp.car.list;

import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface CarListContract {
    interface view extends BaseView {
        void requestCarList(NewBaseObjectBean<CarListBean> result);
    }

    interface mode {
        Observable<NewBaseObjectBean<CarListBean>> getCarList(Map<String, Object> map);
    }

    interface presenter {
        void getCarList(String brandId, boolean showDialog);
    }
}
