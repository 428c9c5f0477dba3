/*
 * Builds a two-button message dialog. The Builder collects the texts, the colour resources and one
 * listener, and initView copies them onto the layout's views. The dialog keeps the builder itself,
 * so the values are read when initView runs, not when build() is called. Both buttons pass the
 * dialog to the listener, which either dismisses it or leaves it open.
 */
package com.fendazo.utils.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.fendazo.utils.R;
import com.fendazo.utils.base.BaseDialog;

/**
 * A message with two buttons: the right one confirms, the left one cancels. Neither closes the
 * dialog by itself; the listener decides.
 */
public class MessageDialog extends BaseDialog {
    /**
     * The builder this dialog came from; it is shared with the dialog, not copied.
     */
    private Builder mBuilder;

    private MessageDialog(Builder builder) {
        super(builder.mContext);
        mBuilder = builder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected void initView() {
        TextView content = findViewById(R.id.dialog_message_content);
        TextView left = findViewById(R.id.dialog_message_cancel);
        TextView right = findViewById(R.id.dialog_message_confirm);
        content.setText(mBuilder.mContentText);
        left.setText(mBuilder.mLeftText);
        right.setText(mBuilder.mRightText);
        // Both colours must be set to real colour resources. The fields start at 0, which getColor
        // cannot resolve.
        left.setTextColor(ContextCompat.getColor(mContext, mBuilder.mLeftTextColor));
        right.setTextColor(ContextCompat.getColor(mContext, mBuilder.mRightTextColor));
        // The listener is read at click time, so addViewOnclick must have been called before
        // either button is tapped. The dialog is passed in so the handler can dismiss it.
        left.setOnClickListener(v -> mBuilder.mOnClickListener.onCancelClick(v, this));
        right.setOnClickListener(v -> mBuilder.mOnClickListener.onConfirmClick(v, this));
    }

    @Override
    protected int height() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public interface OnClickListener {
        void onConfirmClick(View v, AppCompatDialog dialog);

        void onCancelClick(View v, AppCompatDialog dialog);
    }

    public static final class Builder {
        private Context mContext;
        private String mLeftText;
        private String mRightText;
        private String mContentText;
        private int mLeftTextColor;
        private int mRightTextColor;
        private OnClickListener mOnClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setLeftText(String text) {
            mLeftText = text;
            return this;
        }

        public Builder setRightText(String text) {
            mRightText = text;
            return this;
        }

        public Builder setContentText(String text) {
            mContentText = text;
            return this;
        }

        /**
         * A colour resource id.
         */
        public Builder setLeftTextColor(int colorRes) {
            mLeftTextColor = colorRes;
            return this;
        }

        public Builder setRightTextColor(int colorRes) {
            mRightTextColor = colorRes;
            return this;
        }

        public Builder addViewOnclick(OnClickListener listener) {
            mOnClickListener = listener;
            return this;
        }

        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }
}
