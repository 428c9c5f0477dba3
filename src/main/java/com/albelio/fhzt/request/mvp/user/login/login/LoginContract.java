/*
 * Declares the login screen's roles: the presenter takes a parameter map, the mode turns it into a
 * login request, and the view receives the resulting user response.
 */
package com.albelio.fhzt.request.mvp.user.login.login;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    interface view extends BaseView {

        void requestLoginSuccess(BaseObjectBean<UserBean> userBean);
    }

    interface presenter {
        void login(Map<String, Object> map);
    }

    interface mode {
        Observable<BaseObjectBean<UserBean>> login(Map<String, Object> map);
    }
}
