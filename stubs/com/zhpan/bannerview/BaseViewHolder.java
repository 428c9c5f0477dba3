package com.zhpan.bannerview;

import android.view.View;

/**
 * Stand-in for zhpan BannerViewPager's BaseViewHolder (com.zhpan.bannerview, not served here).
 * Holds one page's view; {@link #bindData} fills it.
 */
public abstract class BaseViewHolder<T> {
    private final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bindData(T data, int position, int pageSize);

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }
}
