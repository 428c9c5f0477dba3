/*
 * Adapter from the search presenter to the shared request API. Each method forwards its arguments
 * unchanged and returns the API's observable. The talk search passes the user id as a separate
 * argument beside the query map, while the brand search sends only the map.
 */
package com.albelio.fhzt.request.mvp.search;

import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.CarBrand2Bean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class SearchMode implements SearchContract.mode {

    @Override
    public Observable<BaseObjectBean<BaseListBean<TalkBean>>> searchTalkData(String userId, Map<String, Object> map) {
        return RequestManager.getInstance().getApi.searchTalkData(userId, map);
    }

    @Override
    public Observable<NewBaseObjectBean<CarListBean<CarBrand2Bean>>> searchCarBrandData(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.searchCarBrandData(map);
    }
}
