/*
 * A dialog built from the dialog_bottom layout whose single button reports taps to a callback set
 * by the caller.
 */
package com.albelio.fhzt.activity;

import android.content.Context;

import androidx.annotation.NonNull;

import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseDialog;

public class BottomDialog extends BaseDialog {
    public BottomDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    @Override
    protected void initView() {
        // The callback is looked up when the button is tapped, so one set after initView still
        // gets the tap. With no callback set, a tap does nothing.
        findViewById(R.id.dialog_bottom_d_btn).setOnClickListener(view -> {
            if (onClickDialogItem != null) onClickDialogItem.onClick();
        });
    }

    public void setOnClickDialogItem(OnClickDialogItem onClickDialogItem) {
        this.onClickDialogItem = onClickDialogItem;
    }

    public OnClickDialogItem onClickDialogItem = null;

    public interface OnClickDialogItem {
        void onClick();
    }
}
