package com.albelio.fhzt.request.mvp.checkversion;

import com.albelio.fhzt.bean.CheckVersionBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

public class CheckVersionMode implements CheckVersionContract.mode {
    @Override
    public Observable<CheckVersionBean> checkVersion(String channel) {
        // The whole URL is built here; the channel is its last path segment.
        return RequestManager.getInstance().getApi.checkVersion("http://rest.apizza.net/mock/"+channel);
    }
}
