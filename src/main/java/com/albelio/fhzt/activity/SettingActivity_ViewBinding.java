package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0901e8;

  private View view7f09025d;

  private View view7f090260;

  private View view7f09025e;

  private View view7f090262;

  private View view7f090261;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout change
    // fails at bind time instead of later with a null field.
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mSettingClearCacheText = Utils.findRequiredViewAsType(source, R.id.setting_clear_cache_text, "field 'mSettingClearCacheText'", TextView.class);
    target.mSettingVersionUpdatingText = Utils.findRequiredViewAsType(source, R.id.setting_version_updating_text, "field 'mSettingVersionUpdatingText'", TextView.class);
    // The clickable boxes set no field on the activity; only the listener and the kept view
    // matter.
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view7f0901e8 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed on so the activity's switch on getId can pick the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_pas_box, "method 'onViewClicked'");
    view7f09025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_delete_num_box, "method 'onViewClicked'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_box, "method 'onViewClicked'");
    view7f09025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_version_updating_box, "method 'onViewClicked'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out_login_box, "method 'onViewClicked'");
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.mNavBarTitle = null;
    target.mSettingClearCacheText = null;
    target.mSettingVersionUpdatingText = null;

    // Each kept view drops its listener so none of them still points at the activity.
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f09025d.setOnClickListener(null);
    view7f09025d = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
    view7f09025e.setOnClickListener(null);
    view7f09025e = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
  }
}
