/*
 * A BaseDialog on the dialog_bottom layout. initView wires its single button to an optional
 * OnClickDialogItem. Because the field is read at tap time, setOnClickDialogItem can also be
 * called after initView has run.
 */
package com.albelio.fhzt.dialog;

import android.content.Context;

import com.albelio.fhzt.R;
import com.fendazo.utils.base.BaseDialog;

public class BottomDialog extends BaseDialog {

    public BottomDialog.OnClickDialogItem onClickDialogItem = null;
    public BottomDialog(Context context) {
        super(context);
    }

    public void setOnClickDialogItem(BottomDialog.OnClickDialogItem onClickDialogItem) {
        this.onClickDialogItem = onClickDialogItem;
    }

    @Override
    protected void initView() {
        findViewById(R.id.dialog_bottom_d_btn).setOnClickListener(v -> {
            if (this.onClickDialogItem != null) {
                this.onClickDialogItem.onClick();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom;
    }

    public interface OnClickDialogItem {
        void onClick();
    }
}
