/*
 * One row layout carries three sections, and convert shows one of them by isHeader(). Value 1
 * shows the header box and lets the CallBack fill it, 2 shows the all-cars text, and anything else
 * shows a brand row with a click listener and an icon.
 */
package com.albelio.fhzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarBrandBean, BaseViewHolder> {


    /**
     * Set only by the constructor that takes a CallBack; otherwise it stays null and header rows
     * are left as laid out.
     */
    public CallBack mCallBack = null;
    /**
     * Set only by the CallBack constructor and setData; the other constructors leave it null.
     */
    public List<CarBrandBean> data;

    public CarAdapter(int layoutResId, List<CarBrandBean> data) {
        super(layoutResId, data);
    }

    public CarAdapter(int layoutResId, List<CarBrandBean> data, CallBack callBack) {
        super(layoutResId, data);
        this.data = data;
        this.mCallBack = callBack;
    }

    public CarAdapter(int layoutResId, List<CarBrandBean> data, String tag) {
        super(layoutResId, data);
    }

    /**
     * Keeps this field and the base adapter's list the same, then refreshes the rows.
     */
    public void setData(List<CarBrandBean> data) {
        this.data = data;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandBean carBean) {
        if (carBean.isHeader() == 1) {
            // Each branch sets all three sections' visibility, because a recycled holder may still
            // show the section from its previous row.
            helper.setGone(R.id.item_car_header_box, true).setGone(R.id.item_car_box, false).setGone(R.id.item_car_header_all_car_text, false);
            if (mCallBack != null) {
                mCallBack.initHeaderLayout(helper);
            }
        } else if (carBean.isHeader() == 2) {
            helper.setGone(R.id.item_car_header_box, false).setGone(R.id.item_car_box, false).setGone(R.id.item_car_header_all_car_text, true);
        } else {
            helper.setGone(R.id.item_car_header_box, false).setGone(R.id.item_car_header_all_car_text, false).setGone(R.id.item_car_box, true).addOnClickListener(R.id.item_car_box);
            // The icon is hidden only for the "全部车型" entry; every other brand shows its logo.
            helper.setText(R.id.item_car_title, carBean.getBrandName()).setGone(R.id.item_car_icon, !carBean.getBrandName().equals("全部车型"));
            GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + carBean.getBrandLogoUrl(), helper.getView(R.id.item_car_icon));
        }
    }

    /**
     * Implemented by the owner of the list to fill in the header section when a row with
     * isHeader() equal to 1 is bound.
     */
    public interface CallBack {
        void initHeaderLayout(BaseViewHolder helper);
    }

}
