/*
 * Contract for two searches: a paged search of talk posts by keyword, and a car brand search by
 * name. The talk reply reaches the view as returned. The car reply arrives as brands with optional
 * sub-brands and reaches the view as a flat list of CarBrandBean.
 */
package com.albelio.fhzt.request.mvp.search;

import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.CarBrand2Bean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SearchContract {

    interface mode{

        Observable<BaseObjectBean<BaseListBean<TalkBean>>> searchTalkData(String userId, Map<String, Object>map);

        Observable<NewBaseObjectBean<CarListBean<CarBrand2Bean>>> searchCarBrandData(Map<String, Object>map);

    }

    interface presenter{

        /**
         * isRefresh true restarts from page 1; false loads the next page.
         */
        void searchTalkData(String keyword, boolean isRefresh);

        void searchCarData(String keyword);

    }

    interface view extends BaseView{

        void requestSearchTalkData(BaseObjectBean<BaseListBean<TalkBean>> bean);

        void requestSearchCarData(List<CarBrandBean> list);

    }

}
