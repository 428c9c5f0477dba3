/*
 * Binds FeedbackActivity's title, input and radio-group fields to the views of its layout. It
 * routes the back box and the submit button to the same onViewClicked(View), passing the clicked
 * view so the activity can switch on its id. A missing view, or a view of the wrong type, makes
 * the constructor fail. Both clicked views are kept in fields so unbind can remove their
 * listeners. unbind may run only once, and afterwards the target's bound fields are null.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The back-box view, kept so unbind can remove its listener.
   */
  private View view7f0901e8;

  /**
   * The submit-button view, kept for the same reason.
   */
  private View view7f0900f3;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavigationBarTitle'", TextView.class);
    target.mFeedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'mFeedbackInput'", EditText.class);
    target.mFeedbackRg = Utils.findRequiredViewAsType(source, R.id.feedback_rg, "field 'mFeedbackRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell which of the two views was clicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onViewClicked'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBarTitle = null;
    target.mFeedbackInput = null;
    target.mFeedbackRg = null;

    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
