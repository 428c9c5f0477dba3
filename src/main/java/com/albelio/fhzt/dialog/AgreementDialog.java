/*
 * An agreement dialog that cannot be cancelled; it takes a context and listener from a nested
 * Builder. onCreate inflates the layout and builds a greeting line from two string resources. It
 * then passes the agreement text to SpannableStringUtils.onSpan, whose callback reports whether
 * the privacy or the user-agreement span was tapped. The cancel and confirm buttons share onClick,
 * which dispatches by view id. Each callback is skipped when no listener is set, and closing the
 * dialog is left to the listener.
 */
package com.albelio.fhzt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.albelio.fhzt.R;
import com.albelio.fhzt.utils.SpannableStringUtils;

public class AgreementDialog extends AppCompatDialog implements View.OnClickListener {

    private Context mContext;

    public AgreementDialog.OnClickListener onClickListener = null;

    /**
     * Assigned with findViewById in onCreate rather than by ButterKnife annotations, so both stay
     * null until the dialog is created.
     */
    TextView mAgreementDesc01;

    TextView mAgreementDesc04;

    public AgreementDialog(AgreementDialog.Builder builder, Context context) {
        super(context, R.style.base_dialog_style);
        this.init(builder);
    }

    public AgreementDialog(AgreementDialog.Builder builder, Context context, int theme) {
        super(context, theme);
        this.init(builder);
    }

    public AgreementDialog(AgreementDialog.Builder builder) {
        this(builder, builder.mContext);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_agreement);
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.dialog_message_cancel).setOnClickListener(this);
        findViewById(R.id.dialog_message_confirm).setOnClickListener(this);
        mAgreementDesc01 = findViewById(R.id.agreement_desc_01);
        mAgreementDesc04 = findViewById(R.id.agreement_desc_04);

        // The greeting is the agreement_desc_01 string directly followed by app_names and an
        // exclamation mark.
        mAgreementDesc01.setText(mContext.getResources().getString(R.string.agreement_desc_01) + mContext.getResources().getString(R.string.app_names) + "!");
        // The four numbers go to onSpan together with the agreement_desc text, so they are tied to
        // that string's wording. The callback's boolean selects the privacy handler when true and
        // the user-agreement handler otherwise.
        mAgreementDesc04.setText(SpannableStringUtils.onSpan(mContext.getResources().getString(R.string.agreement_desc), 5, 11, 12, 18, mContext, isPrivacy -> {
            if (this.onClickListener != null) {
                if (isPrivacy) {
                    this.onClickListener.onPrivacyAgreementClick(this);
                } else {
                    this.onClickListener.onUserAgreementClick(this);
                }
            }
        }));
        // Without LinkMovementMethod the TextView would not pass taps on to its clickable spans.
        mAgreementDesc04.setMovementMethod(LinkMovementMethod.getInstance());
        // The colour shown behind a span while it is being tapped.
        mAgreementDesc04.setHighlightColor(mContext.getResources().getColor(R.color.colorGray_EFEFEF));
    }

    /**
     * Only the cancel and confirm ids are registered with this listener; any other id falls
     * through both branches.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.dialog_message_cancel) {
            if (this.onClickListener != null) {
                this.onClickListener.onCancelClick(this);
            }
        } else if (viewId == R.id.dialog_message_confirm) {
            if (this.onClickListener != null) {
                this.onClickListener.onConfirmClick(this);
            }
        }
    }

    private void init(AgreementDialog.Builder builder) {
        this.mContext = builder.mContext;
        this.onClickListener = builder.onClickListener;
    }

    public interface OnClickListener {

        void onCancelClick(Dialog dialog);

        void onConfirmClick(Dialog dialog);

        void onUserAgreementClick(Dialog dialog);

        void onPrivacyAgreementClick(Dialog dialog);
    }


    public static final class Builder {
        public AgreementDialog.OnClickListener onClickListener;
        public Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public AgreementDialog.Builder addOnClickListener(AgreementDialog.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public AgreementDialog build() {
            return new AgreementDialog(this);
        }
    }
}
