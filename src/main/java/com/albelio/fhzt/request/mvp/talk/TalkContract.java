/*
 * Declares the three roles of the talk-list screen: the view receives a paged response, the
 * presenter is asked for either a refresh or the next page, and the mode fetches a page from a
 * parameter map.
 */
package com.albelio.fhzt.request.mvp.talk;

import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface TalkContract {

    interface view extends BaseView {

        void requestTalkList(BaseObjectBean<BaseListBean<TalkBean>> listBean);
    }

    interface presenter {

        void getTalkList(boolean isRefresh);
    }

    interface mode {

        Observable<BaseObjectBean<BaseListBean<TalkBean>>> getTalkList(Map<String,Object> map);
    }
}
