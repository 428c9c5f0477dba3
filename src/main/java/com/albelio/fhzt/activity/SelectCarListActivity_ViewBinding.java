/*
 * Wires SelectCarListActivity's fields to the views in its layout and sends clicks on the search
 * input box and the back box to the activity's onViewClicked(View). The constructors look up each
 * view by id under a root view, store it in the target's field and attach debouncing click
 * listeners. unbind later nulls those fields and detaches the listeners, and it may run only once
 * per binding.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCarListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private SelectCarListActivity target;

  /**
   * The search input box is also kept here, besides in the target's field, so unbind can remove
   * its listener after the field has been cleared.
   */
  private View view7f0901ec;

  private View view7f0901e8;

  public SelectCarListActivity_ViewBinding(SelectCarListActivity target) {
    // With no explicit root, the whole window's decor view is searched, so this form works only
    // once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCarListActivity_ViewBinding(final SelectCarListActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    // The search box both fills a field and takes clicks, so it is found once as a plain View and
    // then cast. findRequiredView throws if the id is absent from the layout, and castView throws
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.nav_bar_search_input_box, "field 'mNavBarSearchInputBox' and method 'onViewClicked'");
    target.mNavBarSearchInputBox = Utils.castView(view, R.id.nav_bar_search_input_box, "field 'mNavBarSearchInputBox'", TextView.class);
    view7f0901ec = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity can tell the search box from the back
        // box.
        target.onViewClicked(p0);
      }
    });
    target.mNavBarSearchBox = Utils.findRequiredViewAsType(source, R.id.nav_bar_search_box, "field 'mNavBarSearchBox'", RelativeLayout.class);
    target.mSelectCarListMotorTractorRb = Utils.findRequiredViewAsType(source, R.id.select_car_list_motor_tractor_rb, "field 'mSelectCarListMotorTractorRb'", RadioButton.class);
    target.mSelectCarListDrivingFormRb = Utils.findRequiredViewAsType(source, R.id.select_car_list_driving_form_rb, "field 'mSelectCarListDrivingFormRb'", RadioButton.class);
    target.mSelectCarListAllCarRb = Utils.findRequiredViewAsType(source, R.id.select_car_list_all_car_rb, "field 'mSelectCarListAllCarRb'", RadioButton.class);
    target.mSelectCarListRg = Utils.findRequiredViewAsType(source, R.id.select_car_list_rg, "field 'mSelectCarListRg'", RadioGroup.class);
    // No type check is made here, because the field takes the view as a plain View.
    target.mSelectCarListView = Utils.findRequiredView(source, R.id.select_car_list_view, "field 'mSelectCarListView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // The back box is only a click target, so no field of the activity is set.
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarListActivity target = this.target;
    // A second unbind fails loudly instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mNavBarSearchInputBox = null;
    target.mNavBarSearchBox = null;
    target.mSelectCarListMotorTractorRb = null;
    target.mSelectCarListDrivingFormRb = null;
    target.mSelectCarListAllCarRb = null;
    target.mSelectCarListRg = null;
    target.mSelectCarListView = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Listeners are removed from the kept views so they no longer refer to the activity after it
    // is destroyed.
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
