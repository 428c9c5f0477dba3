/*
 * Data source for the user contract. Each method forwards to the matching call on the shared Api
 * from RequestManager and returns its Observable without subscribing to it. The presenter then
 * adds threading and lifecycle, and the request starts when it subscribes.
 */
package com.albelio.fhzt.request.mvp.user.user;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.RequestManager;

import io.reactivex.Observable;

import java.util.Map;

public class UserMode implements UserContract.mode {

    @Override
    public Observable<BaseObjectBean<UserBean>> getUserInfo(String userId) {
        return RequestManager.getInstance().getApi.getUserInfo(userId);
    }

    @Override
    public Observable<BaseObjectBean> updateUser(Map<String, Object> map) {
        return RequestManager.getInstance().getApi.updateUser(map);
    }

    @Override
    public Observable<BaseObjectBean> deleteUser(String userId) {
        return RequestManager.getInstance().getApi.deleteUser(userId);
    }
}
