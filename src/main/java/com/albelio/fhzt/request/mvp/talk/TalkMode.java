/*
 * Fetches the talk list by passing the caller's query map unchanged to the shared API from
 * RequestManager. It returns that Observable unsubscribed, so subscribing and threading are left
 * to the presenter.
 */
package com.albelio.fhzt.request.mvp.talk;

import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class TalkMode implements TalkContract.mode {

    @Override
    public Observable<BaseObjectBean<BaseListBean<TalkBean>>> getTalkList(Map<String,Object> map) {
        return RequestManager.getInstance().getApi.getTalkList( map);
    }
}
