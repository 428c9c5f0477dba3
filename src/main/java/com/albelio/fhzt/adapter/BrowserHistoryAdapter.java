/*
 * Binds a CarCollectBean history entry to a car row, reading the bean's public fields directly. It
 * sets the name, the type label, and the price, and loads the icon from the storage host plus the
 * relative path.
 */
package com.albelio.fhzt.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class BrowserHistoryAdapter extends BaseQuickAdapter<CarCollectBean, BaseViewHolder> {
    public BrowserHistoryAdapter(int layoutResId, List<CarCollectBean> data) {
        super(layoutResId, data);
    }

    /**
     * A classifyId of 3 gives "牵引车" and any other value gives "载货车". A price of "-1" shows the
     * no_price string in normal gray text. Any other price is shown bold in orange with "万元"
     * added, so "12.5" reads "12.5万元".
     */
    @Override
    protected void convert(BaseViewHolder helper, CarCollectBean item) {
        //名称
        helper.setText(R.id.item_city_list_car_name, item.carName)
                .addOnClickListener(R.id.item_city_list_box)
                .setText(R.id.item_city_list_car_type, item.classifyId == 3 ? "牵引车" : "载货车")
                .setTypeface(R.id.item_city_list_car_price, Typeface.defaultFromStyle(item.price.equals("-1") ? Typeface.NORMAL : Typeface.BOLD))
                .setTextColor(R.id.item_city_list_car_price, mContext.getResources().getColor(item.price.equals("-1") ? R.color.colorGray : R.color.colorOrange_FE8418))
                .setText(R.id.item_city_list_car_price, item.price.equals("-1") ? mContext.getResources().getString(R.string.no_price) : item.price + "万元")
                .addOnClickListener(R.id.item_city_list_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + item.icon, helper.getView(R.id.item_city_list_img));
    }
}
