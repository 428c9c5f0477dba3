package com.albelio.fhzt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseDialog;

/**
 * Asks for the image captcha: shows the picture, takes the typed code, and a tap on the picture
 * asks the caller for a new one.
 */
public class VerificationDialog extends BaseDialog {

    private VerificationDialog.CallBack callBack;
    private ImageView mImageView;
    private EditText mInput;

    public VerificationDialog(Context context, VerificationDialog.CallBack callBack) {
        super(context);
        this.callBack = callBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_verification;
    }

    @Override
    protected void initView() {
        mImageView = findViewById(R.id.dialog_verification_img);
        mInput = findViewById(R.id.dialog_verification_input);
        mImageView.setOnClickListener(v -> callBack.onRefresh(this));
        findViewById(R.id.dialog_verification_cancel_btn).setOnClickListener(v -> callBack.onCancel(this));
        findViewById(R.id.dialog_verification_confirm_btn).setOnClickListener(v ->
                callBack.onConfirm(this, mInput.getText().toString().trim()));
    }

    /**
     * Shows the dialog (it is built on the first show) with a new captcha picture.
     */
    public void show(Bitmap bitmap) {
        show();
        mImageView.setImageBitmap(bitmap);
        mInput.setText("");
    }

    public interface CallBack {
        void onCancel(Dialog dialog);

        void onConfirm(Dialog dialog, String code);

        void onRefresh(Dialog dialog);
    }
}
