/*
 * Sends the given multipart part to the given URL through the shared request API and returns the
 * reply body as a string observable.
 */
package com.albelio.fhzt.request.mvp.load;

import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class LoadMode implements LoadContract.mode {
    @Override
    public Observable<String> loadFile(String url, MultipartBody.Part file) {
        return RequestManager.getInstance()
                .getApi
                .loadFile(url,file);
    }
}
