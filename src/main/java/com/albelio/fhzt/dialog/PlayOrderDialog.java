/*
 * A BaseDialog on the dialog_play_order layout whose confirm button and surrounding box both
 * report to one CallBack given in the constructor. The click wiring comes from the @OnClick
 * annotation, carried out by PlayOrderDialog_ViewBinding, so initView has nothing to set up.
 */
package com.albelio.fhzt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseDialog;

public class PlayOrderDialog extends BaseDialog {

    public PlayOrderDialog.CallBack callBack = null;
    public PlayOrderDialog(Context context, PlayOrderDialog.CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_play_order;
    }

    @Override
    protected void initView() {

    }

    /**
     * Both views trigger the same callback and the view argument is not examined, so the caller
     * cannot tell which one was tapped.
     */
    @OnClick({R.id.play_order_confirm_btn, R.id.play_order_box})
    public void onViewClicked(View view) {
        if (this.callBack != null) {
            this.callBack.onCallBack(this);
        }
    }

    public interface CallBack {
        void onCallBack(Dialog dialog);
    }
}
