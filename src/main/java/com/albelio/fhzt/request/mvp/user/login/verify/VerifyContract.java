/*
 * Declares the verification-code roles. A phone code is requested with a parameter map and an
 * image code with no input, and each is answered through its own view callback typed with a string
 * payload.
 */
package com.albelio.fhzt.request.mvp.user.login.verify;

import com.albelio.fhzt.request.base.BaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

public interface VerifyContract {

    interface view extends BaseView {

        void requestPhoneVerifySuccess(BaseObjectBean<String> baseObjectBean);
        void requestImageVerifySuccess(BaseObjectBean<String> baseObjectBean);
    }

    interface presenter {
        void getPhoneVerify(Map<String, Object> map);
        void getImageVerify();
    }

    interface mode {
        Observable<BaseObjectBean> getPhoneVerify(Map<String, Object> map);
        Observable<BaseObjectBean<String>> getImageVerify();
    }
}
