/*
 * A BaseDialog that edits one text value, either a nickname or a signature, and hands the typed
 * text back through a CallBack. showDialog shows the window, then records the mode and sets the
 * label, hint and extra tag to match it. Every bound view is null-checked before use. dismiss
 * clears the input, so each opening starts empty. On confirm the text is reported along with the
 * mode flag, so the caller knows which field it belongs to.
 */
package com.albelio.fhzt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.albelio.fhzt.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.fendazo.utils.base.BaseDialog;

public class UpdateInfoDialog extends BaseDialog {

    private UpdateInfoDialog.CallBack callBack = null;

    /**
     * Defaults to nickname mode; each showDialog call overwrites it, and confirm reports it back.
     */
    private boolean isNickName = true;
    @BindView(R.id.dialog_update_info_box)
    QMUILinearLayout mUpdateInfoBox;

    @BindView(R.id.dialog_update_info_input)
    EditText mUpdateInfoInput;

    @BindView(R.id.dialog_update_info_text_tag)
    TextView mUpdateInfoTextTag;

    @BindView(R.id.dialog_update_info_text_tag_01)
    TextView mUpdateInfoTextTag01;

    public UpdateInfoDialog(Context context, UpdateInfoDialog.CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    public void showDialog(boolean isNickName) {
        show();
        this.isNickName = isNickName;
        if (mUpdateInfoTextTag01 != null) {
            // In signature mode the extra tag uses GONE, so it takes no layout space.
            mUpdateInfoTextTag01.setVisibility(isNickName ? View.VISIBLE : View.GONE);
        }

        if (mUpdateInfoTextTag != null) {
            mUpdateInfoTextTag.setText(mContext.getResources().getString(isNickName ? R.string.nick_name : R.string.signature));
        }

        if (mUpdateInfoInput != null) {
            mUpdateInfoInput.setHint(mContext.getResources().getString(isNickName ? R.string.input_nick_name : R.string.input_signature));
        }
    }


    @Override
    protected void initView() {
        if (mUpdateInfoBox != null) {
            // Rounds the box's corners by 5 dp, converted to pixels for the screen density.
            mUpdateInfoBox.setRadius(ConvertUtils.dp2px(5));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (this.mUpdateInfoInput != null) {
            // Clearing on every dismiss means a reopened dialog never shows the previous entry.
            this.mUpdateInfoInput.setText("");
        }
    }

    @OnClick({R.id.dialog_verification_cancel_btn, R.id.dialog_verification_confirm_btn, R.id.dialog_update_info_big_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the outer box dismisses without any callback, while cancel only notifies
            // and leaves dismissal to the callback.
            case R.id.dialog_update_info_big_box:
                this.dismiss();
                break;
            case R.id.dialog_verification_cancel_btn:
                if (this.callBack != null) {
                    this.callBack.onCancel(this);
                }
                break;
            case R.id.dialog_verification_confirm_btn:
                if (this.callBack != null) {
                    // Passes the raw text, untrimmed and possibly empty, together with the current
                    // mode.
                    this.callBack.onConfirm(this, mUpdateInfoInput.getText().toString(), isNickName);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update_info;
    }

    public interface CallBack {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog, String content, boolean isNickName);
    }
}
