package com.albelio.fhzt.request.mvp.user.user;

import com.albelio.fhzt.bean.UserBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the signed-in user: read, update one field, delete the account.
 */
public interface UserContract {

    interface view extends BaseView {

        void requestUserInfoSuccess(BaseObjectBean<UserBean> userBean);

        void deleteUserSuccess(BaseObjectBean bean);

        void deleteLoading(boolean isLoading);
    }

    interface presenter {

        void getUserInfo(String userId);

        /**
         * Sends the stored userId plus key = value, then reads the user again.
         */
        void updateUser(String key, String value);

        void deleteUser(String userId);
    }

    interface mode {

        Observable<BaseObjectBean<UserBean>> getUserInfo(String userId);

        Observable<BaseObjectBean> updateUser(Map<String, Object> map);

        Observable<BaseObjectBean> deleteUser(String userId);
    }
}
