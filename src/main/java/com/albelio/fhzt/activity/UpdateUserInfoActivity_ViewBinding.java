/*
 * Connects UpdateUserInfoActivity's four display fields to views under a source root, and routes
 * clicks on four boxes to the single onViewClicked, which switches on the clicked view's id.
 * unbind reverses both steps, so the views and listeners stop holding the activity.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  /**
   * Each clickable view has its own field only so that unbind can remove its listener.
   */
  private View view2131296744;

  private View view2131296992;

  private View view2131296994;

  private View view2131296996;

  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if its id is missing or its view is not of the given type, and names the
    // field in the message.
    target.mUserInfoHeaderImg = Utils.findRequiredViewAsType(source, R.id.update_user_info_header_img, "field 'mUserInfoHeaderImg'", ImageView.class);
    target.mUserInfoNickName = Utils.findRequiredViewAsType(source, R.id.update_user_info_nick_name, "field 'mUserInfoNickName'", TextView.class);
    target.mUserInfoSignature = Utils.findRequiredViewAsType(source, R.id.update_user_info_signature, "field 'mUserInfoSignature'", TextView.class);
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view2131296744 = view;
    // Passing p0 lets onViewClicked tell the four boxes apart by id; debouncing drops repeat
    // clicks until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_header_img_box, "method 'onViewClicked'");
    view2131296992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_nick_name_box, "method 'onViewClicked'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_user_info_signature_box, "method 'onViewClicked'");
    view2131296996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // Unbinding twice throws; target is cleared first, so any later call sees the bindings as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoHeaderImg = null;
    target.mUserInfoNickName = null;
    target.mUserInfoSignature = null;
    target.mNavBarTitle = null;

    // Each listener is removed before its view field is cleared, because that field is the only
    // handle to the view here.
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296996.setOnClickListener(null);
    view2131296996 = null;
  }
}
