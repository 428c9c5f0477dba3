/*
 * Issues the two verification requests through the shared API from RequestManager. The phone
 * request forwards the caller's map unchanged and the image request takes no parameters; each
 * Observable is returned for the presenter to subscribe to.
 */
package com.albelio.fhzt.request.mvp.user.login.verify;

import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class VerifyMode implements VerifyContract.mode {

    @Override
    public Observable<BaseObjectBean> getPhoneVerify(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.getPhoneVerify(map);
    }

    @Override
    public Observable<BaseObjectBean<String>> getImageVerify() {
        return RequestManager.getInstance().getApi.getImageVerify();
    }
}
