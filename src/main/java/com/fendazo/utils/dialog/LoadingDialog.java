/*
 * Shows a modal loading indicator that can only be made through its Builder. The builder's one
 * option decides, in initView, whether the message line is visible, and the window sizes itself to
 * its content.
 */
package com.fendazo.utils.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fendazo.utils.R;
import com.fendazo.utils.base.BaseDialog;

/**
 * A centred spinner, with a "loading" line under it unless setShowMessage(false).
 */
public class LoadingDialog extends BaseDialog {
    private boolean mShowMessage;

    private LoadingDialog(Builder builder) {
        super(builder.mContext);
        mShowMessage = builder.mShowMessage;
        // Neither the back key nor a touch outside closes it, so whoever shows it must dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initView() {
        findViewById(R.id.dialog_loading_message).setVisibility(mShowMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int width() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public static final class Builder {
        private Context mContext;
        /**
         * Defaults to true, so a builder that never calls setShowMessage shows the line.
         */
        private boolean mShowMessage = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setShowMessage(boolean showMessage) {
            mShowMessage = showMessage;
            return this;
        }

        /**
         * Each call makes a new dialog from the builder's current values.
         */
        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }
}
