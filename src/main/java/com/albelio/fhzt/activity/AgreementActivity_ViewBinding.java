/*
 * Binds AgreementActivity's description and title views through ButterKnife and routes taps on the
 * back box to onViewClicked. unbind undoes each binding and can run only once.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View view7f0901e8;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.mAgreementDesc = Utils.findRequiredViewAsType(source, R.id.agreement_desc, "field 'mAgreementDesc'", TextView.class);
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view7f0901e8 = view;
    // The debouncing listener ignores rapid repeated taps, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreementDesc = null;
    target.mNavigationBarTitle = null;

    // Removing the listener drops the view's reference to the anonymous listener, and through it
    // to the activity.
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
  }
}
