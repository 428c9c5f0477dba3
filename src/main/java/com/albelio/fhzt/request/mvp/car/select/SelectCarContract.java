/*
 * Defines the contract for fetching a paged list of selectable cars. The presenter takes a query
 * map and a refresh flag, the mode turns that map into an observable reply, and the view receives
 * the reply together with its page number.
 */
package com.albelio.fhzt.request.mvp.car.select;

import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface SelectCarContract {

    interface view extends BaseView{

        /**
         * pageIndex is the page that was requested, so 1 means a first page or refresh.
         */
        void requestCarList( NewBaseObjectBean<CarListBean<SelectCarBean>> data,int pageIndex);

    }

    interface mode{

        Observable<NewBaseObjectBean<CarListBean<SelectCarBean>>> selectCar(Map<String,Object> map);

    }

    interface presenter{

        void selectCar(Map<String,Object> map ,boolean isRefresh);

    }
}
