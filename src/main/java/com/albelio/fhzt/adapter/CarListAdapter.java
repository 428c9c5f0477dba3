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
        LinearLayout mClassifyBox = helper.getView(R.id.item_city_list_classify_box);
        QMUILinearLayout mCarBox = helper.getView(R.id.item_city_list_box);
        if (carListBean.isCar()) {
            mClassifyBox.setVisibility(View.GONE);
            mCarBox.setVisibility(View.VISIBLE);
            mCarBox.setRadius(ConvertUtils.dp2px(5));
            setCarContentView(helper, carListBean);
        } else {
            mClassifyBox.setVisibility(View.VISIBLE);
            mCarBox.setVisibility(View.GONE);
            helper.setText(R.id.item_city_list_classify_name, carListBean.getCarTypeName());
        }
    }

    /**
     * 车辆item
     *
     * @param helper
     * @param mCarListBean
     */
    private void setCarContentView(BaseViewHolder helper, CarBean mCarListBean) {
        //名称
        helper.setText(R.id.item_city_list_car_name, mCarListBean.getSeriesName())
                .setText(R.id.item_city_list_car_type, mCarListBean.getCarTypeName())
                .setTypeface(R.id.item_city_list_car_price, Typeface.defaultFromStyle(mCarListBean.getManufacturerPrice().equals("-1") ? Typeface.NORMAL : Typeface.BOLD))
                .setTextColor(R.id.item_city_list_car_price, mContext.getResources().getColor(mCarListBean.getManufacturerPrice().equals("-1") ? R.color.colorGray : R.color.colorOrange_FE8418))
                .setText(R.id.item_city_list_car_price, mCarListBean.getManufacturerPrice().equals("-1") ? mContext.getResources().getString(R.string.no_price) : mCarListBean.getManufacturerPrice() + "万元")
                .addOnClickListener(R.id.item_city_list_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + mCarListBean.getIconUrl(), helper.getView(R.id.item_city_list_img));
    }

}
