/*
 * Contract for loading a page as raw HTML text by URL and handing a parsed result to a generic
 * view.
 */
package com.albelio.fhzt.request.mvp.html;

import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

public interface HtmlContract {

    interface view<T> extends BaseView{

        void requestSuccess(T data);

    }

    interface mode{

        Observable<String> getHtmlData(String url);

    }


    interface presenter{

        void getHtmlData(String url);

    }

}
