package com.albelio.fhzt.request.mvp.checkversion;

import com.albelio.fhzt.bean.CheckVersionBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

public class CheckVersionMode implements CheckVersionContract.mode {
    @Override
    public Observable<CheckVersionBean> checkVersion(String number) {
        // The whole URL is built here, so the value passed in is a path suffix rather than a
        // version string alone.
        return RequestManager.getInstance().getApi.checkVersion("http://rest.apizza.net/mock/"+number);
    }
}
