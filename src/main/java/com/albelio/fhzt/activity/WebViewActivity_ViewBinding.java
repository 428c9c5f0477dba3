/*
 * A ButterKnife binder: it finds web_view_box in the activity's decor view and assigns it to
 * mWebViewBox, and unbind clears both that field and its own target reference.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.mWebViewBox = Utils.findRequiredViewAsType(source, R.id.web_view_box, "field 'mWebViewBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebViewBox = null;
  }
}
