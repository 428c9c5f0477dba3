/*
 * Connects CollectActivity's annotated fields and back handler to the views of its layout. The
 * constructor looks up each id in the source view, fails if a view is missing or of the wrong
 * type, and routes back-box clicks to onViewClicked. unbind undoes this once, nulling the fields
 * and removing the listener; a second call throws.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * The back-box view is kept so unbind can remove its click listener.
   */
  private View view7f0901e8;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view7f0901e8 = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a fast double
    // tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Because target is cleared just below, a second unbind fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;

    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
