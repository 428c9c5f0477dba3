/*
 * The ButterKnife binding for PlayOrderDialog. The constructor finds the two views named in its
 * @OnClick annotation and gives each a debouncing listener that calls onViewClicked. unbind
 * detaches both listeners and drops every reference, and it may run only once.
 */
package com.albelio.fhzt.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class PlayOrderDialog_ViewBinding implements Unbinder {
    private PlayOrderDialog target;

    private View playOrderConfirmBtnView;

    private View playOrderBoxView;

    public PlayOrderDialog_ViewBinding(PlayOrderDialog target) {
        // Searches from the window's decor view, so the dialog's content must already be in place
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PlayOrderDialog_ViewBinding(final PlayOrderDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.play_order_confirm_btn, "method 'onViewClicked'");
        playOrderConfirmBtnView = view;
        // The debouncing listener ignores taps that arrive straight after one it has just handled,
        // so a double tap fires the callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.play_order_box, "method 'onViewClicked'");
        playOrderBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of repeating the teardown on views that have already been
        // nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        playOrderConfirmBtnView.setOnClickListener(null);
        playOrderConfirmBtnView = null;
        playOrderBoxView.setOnClickListener(null);
        playOrderBoxView = null;
    }
}
