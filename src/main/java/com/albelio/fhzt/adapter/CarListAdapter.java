/*
 * Shows a list that mixes category headings and car cards; isCar() decides which of the two views
 * in the row layout is visible. Car cards get rounded corners, the series name, the car type, the
 * price, and an icon. Heading rows show only the car type name. Clicks on a card are reported
 * through the adapter's child click listener.
 */
package com.albelio.fhzt.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.utils.GlideEngine;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

/**
 * 车辆列表
 */
public class CarListAdapter extends BaseQuickAdapter<CarBean, BaseViewHolder> {

    public CarListAdapter(int layoutResId, List<CarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBean carListBean) {
        LinearLayout classifyBox = helper.getView(R.id.item_city_list_classify_box);
        QMUILinearLayout carBox = helper.getView(R.id.item_city_list_box);
        // Both views are switched on every bind, because a recycled holder may have been a heading
        // before or a card.
        if (carListBean.isCar()) {
            classifyBox.setVisibility(View.GONE);
            carBox.setVisibility(View.VISIBLE);
            // The 5 dp radius is converted to pixels on each bind of a car card.
            carBox.setRadius(ConvertUtils.dp2px(5));
            setCarContentView(helper, carListBean);
        } else {
            classifyBox.setVisibility(View.VISIBLE);
            carBox.setVisibility(View.GONE);
            helper.setText(R.id.item_city_list_classify_name, carListBean.getCarTypeName());
        }
    }

    /**
     * 车辆item
     *
     * @param helper
     * @param carListBean
     */
    private void setCarContentView(BaseViewHolder helper, CarBean carListBean) {
        //名称
        helper.setText(R.id.item_city_list_car_name, carListBean.getSeriesName())
                .setText(R.id.item_city_list_car_type, carListBean.getCarTypeName())
                .setTypeface(R.id.item_city_list_car_price, Typeface.defaultFromStyle(carListBean.getManufacturerPrice().equals("-1") ? Typeface.NORMAL : Typeface.BOLD))
                .setTextColor(R.id.item_city_list_car_price, mContext.getResources().getColor(carListBean.getManufacturerPrice().equals("-1") ? R.color.colorGray : R.color.colorOrange_FE8418))
                .setText(R.id.item_city_list_car_price, carListBean.getManufacturerPrice().equals("-1") ? mContext.getResources().getString(R.string.no_price) : carListBean.getManufacturerPrice() + "万元")
                .addOnClickListener(R.id.item_city_list_box);
        // The price follows the same rule as the history list: "-1" shows no_price in normal gray
        // text, and any other value is bold orange with "万元" added, e.g. "30" becomes "30万元". The
        // icon URL is the fixed storage host plus getIconUrl().
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + carListBean.getIconUrl(), helper.getView(R.id.item_city_list_img));
    }

}
