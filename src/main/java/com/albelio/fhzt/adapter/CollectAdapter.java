/*
 * Binds each saved car entry to a card row with name, price, icon and rounded corners. Clicks on
 * the card, and on a second view id, go through BaseQuickAdapter's child-click mechanism.
 */
package com.albelio.fhzt.adapter;

import android.graphics.Typeface;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.utils.GlideEngine;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CarCollectBean, BaseViewHolder> {
    public CollectAdapter(int layoutResId, List<CarCollectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarCollectBean bean) {
        // A price of "-1" means no price: the no_price string is shown in normal gray text. Any
        // other value is shown bold orange with 万元 appended, so "12.5" becomes "12.5万元".
        // bean.price must not be null, since equals is called on it.
        holder.setText(R.id.item_collect_car_name, bean.carName)
                .addOnClickListener(R.id.item_collect_car_box)                                                                                                       //卡片
                .setTypeface(R.id.item_collect_car_price, Typeface.defaultFromStyle(bean.price.equals("-1") ? Typeface.NORMAL : Typeface.BOLD))    //字体类型
                .setTextColor(R.id.item_collect_car_price, mContext.getResources().getColor(bean.price.equals("-1") ? R.color.colorGray : R.color.colorOrange_FE8418))            //字体颜色
                .setText(R.id.item_collect_car_price, bean.price.equals("-1") ? mContext.getResources().getString(R.string.no_price) : bean.price + "万元")
                .addOnClickListener(R.id.item_city_list_box);
        QMUILinearLayout qmuiLinearLayout = holder.getView(R.id.item_collect_car_box);
        // The corner radius is set in pixels converted from 5 dp, on every bind.
        qmuiLinearLayout.setRadius(ConvertUtils.dp2px(5.0f));
        GlideEngine.createGlideEngine().loadImages(mContext, "https://cdn.example" + bean.icon, holder.getView(R.id.item_collect_car_icon));
    }
}
