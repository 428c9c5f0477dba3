/*
 * Binds HotCarActivity's two radio buttons, the radio group and the pager to the views of its
 * layout, and routes the back box to onViewClicked(). A missing view, or a view of the wrong type,
 * makes the constructor fail. The back box is kept so unbind can remove its listener. unbind nulls
 * the target's fields and may run only once.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.fendazo.utils.widget.NoScrollViewPager;

public class HotCarActivity_ViewBinding implements Unbinder {
  private HotCarActivity target;

  /**
   * The back-box view, kept so unbind can remove its click listener.
   */
  private View view7f090117;

  public HotCarActivity_ViewBinding(HotCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotCarActivity_ViewBinding(final HotCarActivity target, View source) {
    this.target = target;

    View view;
    target.mHotCarLeftRb = Utils.findRequiredViewAsType(source, R.id.hot_car_left_rb, "field 'mHotCarLeftRb'", RadioButton.class);
    target.mHotCarRightRb = Utils.findRequiredViewAsType(source, R.id.hot_car_right_rb, "field 'mHotCarRightRb'", RadioButton.class);
    target.mHotCarRg = Utils.findRequiredViewAsType(source, R.id.hot_car_rg, "field 'mHotCarRg'", RadioGroup.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.hot_car_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.hot_car_nav_bar_back_box, "method 'onViewClicked'");
    view7f090117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HotCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    this.target = null;

    target.mHotCarLeftRb = null;
    target.mHotCarRightRb = null;
    target.mHotCarRg = null;
    target.mViewPager = null;

    view7f090117.setOnClickListener(null);
    view7f090117 = null;
  }
}
