/*
 * Connects MessageFragment to its inflated layout. The title and back box go into the fragment's
 * fields, and four boxes get debouncing listeners that all call onViewClicked, which tells them
 * apart by view id. Each box is kept in a field only so unbind can remove its listener. unbind may
 * run once and then nulls the fragment's fields, so any later use of those fields in
 * MessageFragment sees null.
 */
package com.albelio.fhzt.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View browseBoxView;

  private View collectBoxView;

  private View settingBoxView;

  private View orderBoxView;

  /**
   * Each required lookup throws IllegalStateException when its id is missing, so all six ids must
   * exist in the layout.
   */
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mNavBarBackBox = Utils.findRequiredViewAsType(source, R.id.nav_bar_back_box, "field 'mNavBarBackBox'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.message_browse_box, "method 'onViewClicked'");
    browseBoxView = view;
    // Each box gets its own listener object, but all forward the clicked view so that
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_collect_box, "method 'onViewClicked'");
    collectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_setting_box, "method 'onViewClicked'");
    settingBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_order_box, "method 'onViewClicked'");
    orderBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second call throw instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mNavBarBackBox = null;

    // Removes all four listeners before dropping the references, so the boxes no longer call into
    // the fragment.
    browseBoxView.setOnClickListener(null);
    browseBoxView = null;
    collectBoxView.setOnClickListener(null);
    collectBoxView = null;
    settingBoxView.setOnClickListener(null);
    settingBoxView = null;
    orderBoxView.setOnClickListener(null);
    orderBoxView = null;
  }
}
