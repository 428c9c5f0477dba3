/*
 * Binds one banner page by loading its Drawable into the item's image view through GlideEngine
 * with a rounded-corner value of 5.
 */
package com.albelio.fhzt.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.albelio.fhzt.R;
import com.albelio.fhzt.utils.GlideEngine;
import com.zhpan.bannerview.BaseViewHolder;

public class BannerViewHolder extends BaseViewHolder<Drawable> {

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Drawable data, int position, int pageSize) {
        ImageView imageView = findView(R.id.item_banner_image_view);
        // The image view's own context is used, so the holder needs no adapter reference.
        GlideEngine.createGlideEngine().loadRoundImage(imageView.getContext(), data, imageView, 5);
    }
}
