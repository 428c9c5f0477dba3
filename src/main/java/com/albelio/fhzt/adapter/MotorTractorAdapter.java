/*
 * Lists plain names and marks the one equal to itemName with a selection image. setItemName stores
 * the new choice, logs it and redraws every row.
 */
package com.albelio.fhzt.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;

import java.util.List;

public class MotorTractorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String itemName;

    public void setItemName(String itemName) {
        this.itemName = itemName;
        LogUtils.e("itemName：" + itemName);
        notifyDataSetChanged();
    }

    public MotorTractorAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {
        holder.setText(R.id.item_motor_tractor_name, bean)
                .addOnClickListener(R.id.item_motor_tractor_box)
                .setGone(R.id.item_motor_tractor_select_img, bean.equals(itemName));
    }
}
