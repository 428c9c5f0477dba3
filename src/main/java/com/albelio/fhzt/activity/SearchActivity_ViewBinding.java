/*
 * Connects SearchActivity to its layout. The constructor finds the input, the cancel button, the
 * list and the refresh layout inside a root view, and stores them in the activity's fields. It
 * also sends clicks on the cancel and back views to onViewClicked, where the view id picks the
 * action. unbind clears those fields and detaches both listeners, and may run only once.
 */
package com.albelio.fhzt.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albelio.fhzt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;
    private View view7f09024e;
    private View view7f09024d;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // The window decor view serves as the search root, so the activity's content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.mSearchNavBarInput = Utils.findRequiredViewAsType(source, R.id.search_nav_bar_input, "field 'mSearchNavBarInput'", EditText.class);
        // The cancel view is both a field and a click source, so it is found once and then cast. A
        // missing id or a wrong type throws with the given description.
        view = Utils.findRequiredView(source, R.id.search_nav_bar_cancel, "field 'mSearchNavBarCancel' and method 'onViewClicked'");
        target.mSearchNavBarCancel = Utils.castView(view, R.id.search_nav_bar_cancel, "field 'mSearchNavBarCancel'", TextView.class);
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.smart_refresh_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        // The back box has no field. It is kept in view7f09024d only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.search_nav_bar_back_box, "method 'onViewClicked'");
        view7f09024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // target doubles as the bound flag: the first call nulls it, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchNavBarInput = null;
        target.mSearchNavBarCancel = null;
        target.mRecyclerView = null;
        target.mSmartRefreshLayout = null;

        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
    }
}
