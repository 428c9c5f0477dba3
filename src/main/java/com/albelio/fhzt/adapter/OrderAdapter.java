/*
 * Binds each order to a row showing the product icon, brand and car name, price, order number and
 * order time. The cancel button, and a second view id, are reported as child clicks.
 */
package com.albelio.fhzt.adapter;

import android.graphics.Typeface;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<CarCollectBean, BaseViewHolder> {
    public OrderAdapter(int layoutResId, List<CarCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarCollectBean bean) {
        // The icon path is joined to a fixed host prefix with no separator.
        GlideEngine.createGlideEngine().loadImages(mContext, "https://cdn.example" + bean.icon, holder.getView(R.id.item_order_img));
        holder.setText(R.id.item_order_type_name, bean.brandName)
                .setText(R.id.item_order_name, bean.carName)
                .addOnClickListener(R.id.item_order_cancel_order)                                                                                                          //取消订单
                .setTypeface(R.id.item_order_price, Typeface.defaultFromStyle(bean.price.equals("-1") ? Typeface.NORMAL : Typeface.BOLD))    //字体类型
                .setTextColor(R.id.item_order_price, mContext.getResources().getColor(bean.price.equals("-1") ? R.color.colorGray : R.color.colorOrange_FE8418))            //字体颜色
                .setText(R.id.item_order_price, bean.price.equals("-1") ? mContext.getResources().getString(R.string.no_price) : bean.price + "万元")
                .addOnClickListener(R.id.item_city_list_box)
                .setText(R.id.item_order_num, "订单号：" + bean.orderNum)
                .setText(R.id.item_order_time, "下单时间：" + TimeUtils.millis2String(bean.time, "yyyy-MM-dd HH:mm:ss"));
    }
}
