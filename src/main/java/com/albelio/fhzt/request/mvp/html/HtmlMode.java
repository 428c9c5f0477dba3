/*
 * Forwards the URL to the shared request API and returns the page body as a string observable.
 */
package com.albelio.fhzt.request.mvp.html;

import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

public class HtmlMode implements HtmlContract.mode {
    @Override
    public Observable<String> getHtmlData(String url) {
        return RequestManager.getInstance().getApi.getHtmlData(url);
    }
}
