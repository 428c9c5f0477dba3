/*
 * Binds one ranked series per row, numbered from its list position, with the top three ranks in
 * red, the price styled like the select-car rows and the inquiry count shown only in the hot
 * ranking.
 */
package com.albelio.fhzt.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

/**
 * A top-20 series row: rank, picture, name and price ("-1" = no price); the hot ranking also
 * shows how many people asked about it. A tap on the box is a child click.
 */
public class Top20CarAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {
    /**
     * Set once by the constructor; chooses whether the inquiry count is visible.
     */
    private boolean isHot;

    public Top20CarAdapter(int layoutResId, List<CarBean> data, boolean isHot) {
        super(layoutResId, data);
        this.isHot = isHot;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean item) {
        // Header rows are subtracted so numbering starts at 1 for the first data row, e.g. with
        // one header the item at layout position 1 gets rank 1 and the one at position 3 gets rank
        // 3.
        int rank = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        boolean noPrice = item.getManufacturerPrice() == null || item.getManufacturerPrice().equals("-1");
        // The clue text is set on every row, but setGone keeps it visible only when isHot is true.
        helper.setText(R.id.item_top_20_car_rank, String.valueOf(rank))
                .setTextColor(R.id.item_top_20_car_rank, mContext.getResources().getColor(rank <= 3 ? R.color.colorRed_FF5747 : R.color.colorGray))
                .setText(R.id.item_top_20_car_name, item.getSeriesName())
                .setTypeface(R.id.item_top_20_car_price, Typeface.defaultFromStyle(noPrice ? Typeface.NORMAL : Typeface.BOLD))
                .setTextColor(R.id.item_top_20_car_price, mContext.getResources().getColor(noPrice ? R.color.colorGray : R.color.colorOrange_FE8418))
                .setText(R.id.item_top_20_car_price, noPrice ? mContext.getResources().getString(R.string.no_price) : item.getManufacturerPrice() + "万元")
                .setText(R.id.item_top_20_car_clue, item.getClueSum() + "人询价")
                .setGone(R.id.item_top_20_car_clue, isHot)
                .addOnClickListener(R.id.item_top_20_car_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + item.getIconUrl(), helper.getView(R.id.item_top_20_car_img));
    }
}
