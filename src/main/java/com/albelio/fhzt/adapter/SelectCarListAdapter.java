/*
 * Binds one select-car result per row: name and brand as given, the price styled by whether it
 * exists, and the picture loaded from the icon path under a fixed host prefix.
 */
package com.albelio.fhzt.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

/**
 * A series found by the select-car filters: picture, name, brand and price ("-1" = no price). A
 * tap on the box is a child click.
 */
public class SelectCarListAdapter extends BaseQuickAdapter<SelectCarBean, BaseViewHolder> {

    public SelectCarListAdapter(int layoutResId, List<SelectCarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCarBean item) {
        // Null or "-1" gives the no_price text in normal gray; any other price is shown bold
        // orange with 万元 appended, e.g. "8" as "8万元".
        boolean noPrice = item.getManufacturerPrice() == null || item.getManufacturerPrice().equals("-1");
        // The chained setters each return the holder, so one statement binds every view;
        // addOnClickListener lets the adapter's child-click listener receive taps on the box.
        helper.setText(R.id.item_select_car_name, item.getSeriesName())
                .setText(R.id.item_select_car_brand, item.getBrandName())
                .setTypeface(R.id.item_select_car_price, Typeface.defaultFromStyle(noPrice ? Typeface.NORMAL : Typeface.BOLD))
                .setTextColor(R.id.item_select_car_price, mContext.getResources().getColor(noPrice ? R.color.colorGray : R.color.colorOrange_FE8418))
                .setText(R.id.item_select_car_price, noPrice ? mContext.getResources().getString(R.string.no_price) : item.getManufacturerPrice() + "万元")
                .addOnClickListener(R.id.item_select_car_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + item.getIconUrl(), helper.getView(R.id.item_select_car_img));
    }
}
