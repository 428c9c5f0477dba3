/*
 * Connects the fragment's two view fields to views in the inflated layout, and clears them again
 * on unbind.
 */
package com.albelio.fhzt.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Top20CarFragment_ViewBinding implements Unbinder {
  private Top20CarFragment target;

  public Top20CarFragment_ViewBinding(Top20CarFragment target, View source) {
    this.target = target;

    // Looks up each id in source and casts it to the field's type; a missing or mismatched view
    // throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Top20CarFragment target = this.target;
    // A second unbind call throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
