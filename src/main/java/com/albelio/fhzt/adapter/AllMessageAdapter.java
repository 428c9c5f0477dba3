/*
 * Binds each HotDataBean to a message row. It rounds the row container's corners by 5 dp, sets the
 * name, and loads the logo by prefixing its relative URL with a fixed storage host through
 * GlideEngine.
 */
package com.albelio.fhzt.adapter;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.HotDataBean;
import com.albelio.fhzt.utils.GlideEngine;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class AllMessageAdapter extends BaseQuickAdapter<HotDataBean, BaseViewHolder> {
    public AllMessageAdapter(int layoutResId, List<HotDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotDataBean item) {
        QMUILinearLayout mainBox = helper.getView(R.id.item_all_message_box);
        // The radius is converted from dp to pixels, so the corners look the same on screens of
        // different density.
        mainBox.setRadius(ConvertUtils.dp2px(5));
        helper.setText(R.id.item_all_message_content, item.getName());
        GlideEngine.createGlideEngine().loadImage(mContext, "https://oss-bucket.example" + item.getLogoUrl(), helper.getView(R.id.item_all_message_img));
    }
}
