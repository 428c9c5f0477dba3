package com.albelio.fhzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

/**
 * The hot brands of the look-car header: logo and name; a tap on the box is a child click.
 */
public class TopCarAdapter extends BaseQuickAdapter<CarBrandBean, BaseViewHolder> {

    public TopCarAdapter(int layoutResId, List<CarBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandBean item) {
        helper.setText(R.id.item_top_car_name, item.getName())
                .addOnClickListener(R.id.item_top_car_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + item.getIcon(), helper.getView(R.id.item_top_car_icon));
    }
}
