/*
 * Forwards both account requests, registration and password change, to the shared API from
 * RequestManager. It passes the caller's map unchanged and returns each Observable for the
 * presenter to subscribe to.
 */
package com.albelio.fhzt.request.mvp.user.login.register;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class RegisterMode implements RegisterContract.mode {

    @Override
    public Observable<BaseObjectBean<UserBean>> register(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.register(map);
    }

    @Override
    public Observable<BaseObjectBean> changePas(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.changePas(map);
    }
}
