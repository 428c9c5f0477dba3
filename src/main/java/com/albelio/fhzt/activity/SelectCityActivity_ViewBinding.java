package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  private View view7f0901e8;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // The decor view is used as the search root, so every bound id must exist under the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // The back box fills a field and also takes clicks, so it is found once and then cast. A
    // missing id, or a view that is not a RelativeLayout, throws at bind time.
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "field 'mNavBarBackBox' and method 'onViewClicked'");
    target.mNavBarBackBox = Utils.castView(view, R.id.nav_bar_back_box, "field 'mNavBarBackBox'", RelativeLayout.class);
    view7f0901e8 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // finishes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity method takes no arguments.
        target.onViewClicked();
      }
    });
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mNavBarSearchBox = Utils.findRequiredViewAsType(source, R.id.nav_bar_search_box, "field 'mNavBarSearchBox'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.suspension_index_bar_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSuspensionIndexBar = Utils.findRequiredViewAsType(source, R.id.suspension_index_bar, "field 'mSuspensionIndexBar'", IndexBar.class);
    target.mSuspensionIndexBarHint = Utils.findRequiredViewAsType(source, R.id.suspension_index_bar_hint, "field 'mSuspensionIndexBarHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // Clearing target on the first call makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarBackBox = null;
    target.mNavBarTitle = null;
    target.mNavBarSearchBox = null;
    target.mRecyclerView = null;
    target.mSuspensionIndexBar = null;
    target.mSuspensionIndexBarHint = null;

    // Removes the listener so the back box no longer refers to the activity.
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
