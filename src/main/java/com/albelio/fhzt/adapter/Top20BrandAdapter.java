package com.albelio.fhzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

/**
 * A top brand row: rank, logo and name; in the hot ranking the first three carry a "热" tag. A tap
 * on the box is a child click.
 */
public class Top20BrandAdapter extends BaseQuickAdapter<CarBrandBean, BaseViewHolder> {
    private boolean isHot;

    public Top20BrandAdapter(int layoutResId, List<CarBrandBean> data, boolean isHot) {
        super(layoutResId, data);
        this.isHot = isHot;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBrandBean item) {
        int rank = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.item_top_20_brand_rank, String.valueOf(rank))
                .setTextColor(R.id.item_top_20_brand_rank, mContext.getResources().getColor(rank <= 3 ? R.color.colorRed_FF5747 : R.color.colorGray))
                .setText(R.id.item_top_20_brand_name, item.getBrandName())
                .setGone(R.id.item_top_20_brand_hot, isHot && rank <= 3)
                .addOnClickListener(R.id.item_top_20_brand_box);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://oss-bucket.example" + item.getBrandLogoUrl(), helper.getView(R.id.item_top_20_brand_img));
    }
}
