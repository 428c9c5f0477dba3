/*
 * Declares two account operations that share one screen: registration, which returns a user
 * response, and password change, whose response has no typed payload. Each presenter call takes a
 * parameter map and has its own view callback.
 */
package com.albelio.fhzt.request.mvp.user.login.register;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterContract {

    interface view extends BaseView {

        void requestRegisterSuccess(BaseObjectBean<UserBean> userBean);
        void requestChangePasSuccess(BaseObjectBean userBean);
    }

    interface presenter {
        void register(Map<String, Object> map);
        void changePas(Map<String, Object> map);
    }

    interface mode {
        Observable<BaseObjectBean<UserBean>> register(Map<String, Object> map);
        Observable<BaseObjectBean> changePas(Map<String, Object> map);
    }
}
