/*
 * Wires TalkDetailsActivity's views to its fields and its back box to onViewClicked, then undoes
 * all of it in unbind. Each lookup searches under the source view and throws, naming the field or
 * method, if the id is missing or the view has the wrong type.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class TalkDetailsActivity_ViewBinding implements Unbinder {
  private TalkDetailsActivity target;

  private View view2131296744;

  /**
   * With no source given, the whole window's decor view is searched, so the activity's content
   * must already be set.
   */
  public TalkDetailsActivity_ViewBinding(TalkDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalkDetailsActivity_ViewBinding(final TalkDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mNavBarTitle = Utils.findRequiredViewAsType(source, R.id.nav_bar_title, "field 'mNavBarTitle'", TextView.class);
    target.mTalkDetailContent = Utils.findRequiredViewAsType(source, R.id.talk_detail_content, "field 'mTalkDetailContent'", TextView.class);
    target.mTalkDetailImg = Utils.findRequiredViewAsType(source, R.id.talk_detail_img, "field 'mTalkDetailImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nav_bar_back_box, "method 'onViewClicked'");
    view2131296744 = view;
    // The debouncing listener drops repeat clicks until the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TalkDetailsActivity target = this.target;
    // A second unbind fails here; clearing target first marks these bindings as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavBarTitle = null;
    target.mTalkDetailContent = null;
    target.mTalkDetailImg = null;

    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
