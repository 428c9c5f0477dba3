/*
 * Binds each picture entry in a BaseQuickAdapter list by loading its image path, joined to a fixed
 * host prefix, into the row's image view with Glide.
 */
package com.albelio.fhzt.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarPictureBean;

import java.util.List;

public class CarPictureAdapter extends BaseQuickAdapter<CarPictureBean, BaseViewHolder> {
    public CarPictureAdapter(int layoutResId, List<CarPictureBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarPictureBean bean) {
        // The prefix and the bean's path are joined with no separator, so the path must start
        // exactly where the prefix ends.
        Glide.with(mContext)
                .load("https://cdn.example" + bean.getImage())
                .into((ImageView) holder.getView(R.id.item_car_picture_img));
    }
}
