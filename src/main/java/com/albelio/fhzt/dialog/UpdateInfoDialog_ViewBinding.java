/*
 * Connects UpdateInfoDialog to its layout: the constructor looks up four views into the dialog's
 * fields and wires three click targets to onViewClicked, and unbind clears those fields and
 * listeners. Bind once per dialog and unbind once; a second unbind throws.
 */
package com.albelio.fhzt.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * ButterKnife binding for UpdateInfoDialog: its four views, and the cancel, confirm and outer box
 * clicks routed to onViewClicked.
 */
public class UpdateInfoDialog_ViewBinding implements Unbinder {
    private UpdateInfoDialog target;

    private View[] clickViews;

    public UpdateInfoDialog_ViewBinding(UpdateInfoDialog target) {
        // Without an explicit view the dialog window's decor view is searched, so the dialog's
        // content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateInfoDialog_ViewBinding(final UpdateInfoDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, naming
        // the field in the message.
        target.mUpdateInfoBox = Utils.findRequiredViewAsType(source, R.id.dialog_update_info_box, "field 'mUpdateInfoBox'", QMUILinearLayout.class);
        target.mUpdateInfoInput = Utils.findRequiredViewAsType(source, R.id.dialog_update_info_input, "field 'mUpdateInfoInput'", EditText.class);
        target.mUpdateInfoTextTag = Utils.findRequiredViewAsType(source, R.id.dialog_update_info_text_tag, "field 'mUpdateInfoTextTag'", TextView.class);
        target.mUpdateInfoTextTag01 = Utils.findRequiredViewAsType(source, R.id.dialog_update_info_text_tag_01, "field 'mUpdateInfoTextTag01'", TextView.class);
        // The three views are kept so unbind can remove their listeners.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.dialog_verification_cancel_btn, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.dialog_verification_confirm_btn, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.dialog_update_info_big_box, "method 'onViewClicked'")};
        for (View view : clickViews) {
            // Debouncing ignores clicks that arrive before the previous click's handling has
            // re-enabled it, so a quick double tap reaches onViewClicked once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mUpdateInfoBox = null;
        target.mUpdateInfoInput = null;
        target.mUpdateInfoTextTag = null;
        target.mUpdateInfoTextTag01 = null;
        // Nulling target marks the binding as cleared for the check above.
        target = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
