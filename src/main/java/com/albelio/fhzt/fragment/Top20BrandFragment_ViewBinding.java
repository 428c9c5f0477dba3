/*
 * Binds Top20BrandFragment's RecyclerView and SmartRefreshLayout fields to views in the inflated
 * layout by id, and unbind sets both to null again. A second unbind throws, because the first one
 * clears the target reference.
 */
package com.albelio.fhzt.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Top20BrandFragment_ViewBinding implements Unbinder {
  private Top20BrandFragment target;

  /**
   * Both ids must exist in source, or the required lookup fails with the quoted field description.
   */
  @UiThread
  public Top20BrandFragment_ViewBinding(Top20BrandFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top20BrandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
