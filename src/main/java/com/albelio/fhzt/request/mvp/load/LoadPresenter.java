/*
 * Uploads one file part to a fixed upload address, showing the upload dialog while the request
 * runs and closing it on every outcome. A successful reply is handed to the view as the stored
 * path. A server error reports an empty path, and a network failure only closes the dialog.
 */
package com.albelio.fhzt.request.mvp.load;

import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import okhttp3.MultipartBody;

public class LoadPresenter extends BasePresenter<LoadContract.view> implements LoadContract.presenter {

    private LoadMode mode;

    public LoadPresenter() {
        mode = new LoadMode();
    }

    /**
     * 上传文件
     */
    @Override
    public void loadFile(MultipartBody.Part file) {

        if (!isViewAttached())
            return;


        mView.showLoadFileDialog(true);


        // Here the thread switch is applied before lifecycle binding, which is the reverse of the
        // order the other presenters use.
        mode.loadFile("http://upload-host.example/upload",file)
                .compose(RxThreadUtil.<String>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<String>bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<String>() {
                    @Override
                    protected void onRequestSuccess(String data) {
                        // The path is delivered before the dialog closes, so the view handles the
                        // result while the dialog is still up.
                        mView.onLoadSuccess(data);
                        mView.showLoadFileDialog(false);
                    }

                    @Override
                    protected void onRequestError(String data) {
                        mView.showLoadFileDialog(false);
                        mView.onLoadSuccess("");
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.showLoadFileDialog(false);
                    }
                });
    }
}
