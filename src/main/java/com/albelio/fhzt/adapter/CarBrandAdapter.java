/*
 * Binds a CarBrandBean to a brand tile: its name, a click listener on the tile box, and its icon
 * loaded from the storage host plus the bean's relative path.
 */
package com.albelio.fhzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class CarBrandAdapter extends BaseQuickAdapter<CarBrandBean, BaseViewHolder> {
    public CarBrandAdapter(int layoutResId, List<CarBrandBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandBean item) {
        //名称
        helper.setText(R.id.item_car_title, item.getName()).addOnClickListener(R.id.item_recommend_carbrand_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + item.getIcon(), helper.getView(R.id.item_car_icon));
    }
}
