/*
 * Connects LoginActivity to its layout. The constructor finds five required views inside a root
 * view, stores them in the activity's fields, and sends clicks on the search box and the back box
 * to onViewClicked. unbind undoes all of this. The two clickable views are also kept in their own
 * fields so unbind can detach their listeners, and unbind may run only once.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.fendazo.utils.widget.NoScrollViewPager;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    private View view7f0901ea;
    private View view7f0901e8;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no root given, the lookups search the whole window decor view, so the activity's
        // content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.mNavBarSearchText = Utils.findRequiredViewAsType(source, R.id.nav_bar_search_text, "field 'mNavBarSearchText'", TextView.class);
        target.mNavBarSearchImg = Utils.findRequiredViewAsType(source, R.id.nav_bar_search_img, "field 'mNavBarSearchImg'", ImageView.class);
        // One lookup serves both the field and the click listener. The description names both, so
        // a missing id reports which binding failed.
        view = Utils.findRequiredView(source, R.id.nav_bar_search_box, "field 'mNavBarSearchBox' and method 'onViewClicked'");
        target.mNavBarSearchBox = Utils.castView(view, R.id.nav_bar_search_box, "field 'mNavBarSearchBox'", RelativeLayout.class);
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.login_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mLoginTopBgImage = Utils.findRequiredViewAsType(source, R.id.login_top_bg_image, "field 'mLoginTopBgImage'", ImageView.class);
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
        LoginActivity target = this.target;
        // target doubles as the bound flag: the first call nulls it, so a second call throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNavBarSearchText = null;
        target.mNavBarSearchImg = null;
        target.mNavBarSearchBox = null;
        target.mViewPager = null;
        target.mLoginTopBgImage = null;

        // Removing the listeners drops the views' references back to the activity through the
        // anonymous listeners.
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f0901e8.setOnClickListener(null);
        view7f0901e8 = null;
    }
}
