/*
 * Connects LookCarFragment to its inflated layout. The constructor stores three views and the city
 * label in the fragment's fields and gives the city label and the search box debouncing listeners
 * that call onViewClicked. The two clickable views are also kept here only so that unbind can
 * remove their listeners.
 */
package com.albelio.fhzt.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class LookCarFragment_ViewBinding implements Unbinder {
  private LookCarFragment target;

  private View navBarSelectCityBoxView;

  private View searchBoxView;

  /**
   * Utils.findRequiredView and its variants throw IllegalStateException when an id is missing from
   * the layout, so a layout without any of these ids fails here.
   */
  public LookCarFragment_ViewBinding(LookCarFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.suspension_index_bar_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.suspension_index_bar, "field 'mIndexBar'", IndexBar.class);
    target.mSideBarHint = Utils.findRequiredViewAsType(source, R.id.suspension_index_bar_hint, "field 'mSideBarHint'", TextView.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.look_car_nav_bar_select_city_box, "field 'mNavBarSelectCityBox' and method 'onViewClicked'");
    target.mNavBarSelectCityBox = Utils.castView(view, R.id.look_car_nav_bar_select_city_box, "field 'mNavBarSelectCityBox'", TextView.class);
    navBarSelectCityBoxView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the current one has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_car_search_box, "method 'onViewClicked'");
    searchBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookCarFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mSideBarHint = null;
    target.mNavBarSelectCityBox = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    navBarSelectCityBoxView.setOnClickListener(null);
    navBarSelectCityBoxView = null;
    searchBoxView.setOnClickListener(null);
    searchBoxView = null;
  }
}
