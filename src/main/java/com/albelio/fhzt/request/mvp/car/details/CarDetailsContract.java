/*
 * Declares the view, model and presenter roles for loading one car's details: the presenter takes
 * a series id, the mode fetches it, and the view receives the wrapped result, or null on failure.
 */
package com.albelio.fhzt.request.mvp.car.details;

import com.albelio.fhzt.bean.CarDetailsBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface CarDetailsContract {
    interface view extends BaseView {
        void requestCarDetail(NewBaseObjectBean<CarDetailsBean> result);
    }

    interface mode {
        Observable<NewBaseObjectBean<CarDetailsBean>> getCarDetails(Map<String, Object> map);
    }

    interface presenter {
        void getCarDetails(String seriesId);
    }
}
