/*
 * Contract for uploading one multipart file part. The view toggles an upload dialog and receives
 * the returned path, and the mode takes the target URL separately.
 */
package com.albelio.fhzt.request.mvp.load;

import com.fendazo.utils.base.BaseView;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface LoadContract {

    interface view extends BaseView{

        void onLoadSuccess(String path);

        void showLoadFileDialog(boolean isLoad);
    }

    interface mode{

        Observable<String> loadFile(String url,MultipartBody.Part file);

    }

    interface presenter{

        void loadFile(MultipartBody.Part file);

    }

}
