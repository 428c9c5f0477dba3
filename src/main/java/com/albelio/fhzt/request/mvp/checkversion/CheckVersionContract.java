package com.albelio.fhzt.request.mvp.checkversion;

import com.albelio.fhzt.bean.CheckVersionBean;
import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

public interface CheckVersionContract {

    interface view extends BaseView{

        void onSuccess(CheckVersionBean data);

        void onError();

    }

    interface mode{

        /**
         * The channel is appended to a fixed mock base path to form the full request address.
         */
        Observable<CheckVersionBean> checkVersion(String channel);

    }

    interface presenter{
        void checkVersion(String channel);
    }

}
