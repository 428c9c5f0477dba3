/*
 * Performs the login request by forwarding the caller's parameter map as-is to the shared API from
 * RequestManager. It returns the Observable unsubscribed, for the presenter to schedule.
 */
package com.albelio.fhzt.request.mvp.user.login.login;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class LoginMode implements LoginContract.mode {

    @Override
    public Observable<BaseObjectBean<UserBean>> login(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.login(map);
    }
}
