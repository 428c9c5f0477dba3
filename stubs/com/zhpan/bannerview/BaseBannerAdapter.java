package com.zhpan.bannerview;

import android.view.View;

/**
 * Stand-in for zhpan BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview, not served here).
 * Says which layout a page uses, makes its holder and binds it.
 */
public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract VH createViewHolder(View itemView, int viewType);

    public abstract int getLayoutId(int viewType);
}
