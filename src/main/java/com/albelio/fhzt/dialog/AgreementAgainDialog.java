/*
 * A dialog that cannot be cancelled, built through its nested Builder, which collects a context
 * and an optional confirm listener before build() creates it. init copies both from the builder
 * during construction. onCreate inflates the layout and routes taps on the confirm view to the
 * listener, doing nothing if none is set. Back presses and outside taps are disabled, so closing
 * the dialog is left to the listener.
 */
package com.albelio.fhzt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.albelio.fhzt.R;

public class AgreementAgainDialog extends AppCompatDialog {

    private Context mContext;

    public AgreementAgainDialog.OnClickListener onClickListener = null;

    public AgreementAgainDialog(AgreementAgainDialog.Builder builder, Context context) {
        super(context, R.style.base_dialog_style);
        this.init(builder);
    }

    public AgreementAgainDialog(AgreementAgainDialog.Builder builder, Context context, int theme) {
        super(context, theme);
        this.init(builder);
    }

    /**
     * Uses the builder's context both for the window and for mContext, with the default
     * base_dialog_style theme.
     */
    public AgreementAgainDialog(AgreementAgainDialog.Builder builder) {
        this(builder, builder.mContext);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_agreement_again);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_message_confirm).setOnClickListener(v -> {
            // The public field is read at tap time, so a listener assigned after build still takes
            // effect.
            if (this.onClickListener != null) {
                this.onClickListener.onConfirmClick(this);
            }
        });
    }

    private void init(AgreementAgainDialog.Builder builder) {
        this.mContext = builder.mContext;
        this.onClickListener = builder.onClickListener;
    }

    public interface OnClickListener {
        void onConfirmClick(Dialog dialog);
    }


    public static final class Builder {
        public AgreementAgainDialog.OnClickListener onClickListener;
        public Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public AgreementAgainDialog.Builder addOnClickListener(AgreementAgainDialog.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public AgreementAgainDialog build() {
            return new AgreementAgainDialog(this);
        }
    }
}
