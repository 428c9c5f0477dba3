/*
 * A banner adapter over Drawable pages. Every page uses the item_banner layout, and
 * BannerViewHolder does the binding, ignoring viewType.
 */
package com.albelio.fhzt.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.albelio.fhzt.R;
import com.zhpan.bannerview.BaseBannerAdapter;

public class BannerAdapter extends BaseBannerAdapter<Drawable, BannerViewHolder> {
    @Override
    protected void onBind(BannerViewHolder holder, Drawable data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    @Override
    public BannerViewHolder createViewHolder(View itemView, int viewType) {
        return new BannerViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }
}
