/*
 * Connects MineFragment to its inflated layout: the constructor looks up each view by id and
 * stores it into the fragment's matching field. It then attaches click listeners to the six entry
 * rows, and all of them forward to the one onViewClicked method. It also keeps those rows in its
 * own fields so unbind can later detach the listeners and null every reference. The constructor
 * runs once with the fragment's root view, and unbind may follow only once.
 */
package com.albelio.fhzt.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Clickable rows held only so unbind can remove their listeners; they are not written into the
   * fragment.
   */
  private View mineHeaderBoxView;
  private View mineAboutUsBoxView;
  private View mineFeedbackBoxView;
  private View mineUserAgreementBoxView;
  private View minePrivacyAgreementBoxView;
  private View mineSettingBoxView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A required lookup: a view missing from the layout or of the wrong type fails here, so the
    // fragment never sees a half-bound header.
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mNavBarBox = Utils.findRequiredViewAsType(source, R.id.nav_bar_box, "field 'mNavBarBox'", RelativeLayout.class);
    target.mNavBarBackBox = Utils.findRequiredViewAsType(source, R.id.nav_bar_back_box, "field 'mNavBarBackBox'", RelativeLayout.class);
    target.mMineTopBgImage = Utils.findRequiredViewAsType(source, R.id.mine_top_bg_image, "field 'mMineTopBgImage'", ImageView.class);
    target.mMineHeaderImg = Utils.findRequiredViewAsType(source, R.id.mine_header_img, "field 'mMineHeaderImg'", ImageView.class);
    target.mMineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mMineNickName'", TextView.class);
    target.mMineUserIntro = Utils.findRequiredViewAsType(source, R.id.mine_user_intro, "field 'mMineUserIntro'", TextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_header_box, "method 'onViewClicked'");
    mineHeaderBoxView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six rows hands itself to the same method, which then tells them apart with
        // getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_box, "method 'onViewClicked'");
    mineAboutUsBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_box, "method 'onViewClicked'");
    mineFeedbackBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_user_agreement_box, "method 'onViewClicked'");
    mineUserAgreementBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_privacy_agreement_box, "method 'onViewClicked'");
    minePrivacyAgreementBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_box, "method 'onViewClicked'");
    mineSettingBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws instead of silently working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is what makes MineFragment's null checks skip view updates after
    // unbinding.
    target.mNavBarTitle = null;
    target.mNavBarBox = null;
    target.mNavBarBackBox = null;
    target.mMineTopBgImage = null;
    target.mMineHeaderImg = null;
    target.mMineNickName = null;
    target.mMineUserIntro = null;
    target.mSmartRefreshLayout = null;

    // Removing the listener before dropping the reference keeps the view from calling back into
    // the fragment afterward.
    mineHeaderBoxView.setOnClickListener(null);
    mineHeaderBoxView = null;
    mineAboutUsBoxView.setOnClickListener(null);
    mineAboutUsBoxView = null;
    mineFeedbackBoxView.setOnClickListener(null);
    mineFeedbackBoxView = null;
    mineUserAgreementBoxView.setOnClickListener(null);
    mineUserAgreementBoxView = null;
    minePrivacyAgreementBoxView.setOnClickListener(null);
    minePrivacyAgreementBoxView = null;
    mineSettingBoxView.setOnClickListener(null);
    mineSettingBoxView = null;
  }
}
