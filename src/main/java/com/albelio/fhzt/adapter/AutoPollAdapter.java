/*
 * Makes the list appear endless: getItemCount reports Integer.MAX_VALUE, and the item and
 * view-type lookups wrap positions modulo the real size. isShowMore decides whether each row's
 * "more" view is shown.
 */
package com.albelio.fhzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.HotDataBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class AutoPollAdapter extends BaseQuickAdapter<HotDataBean, BaseViewHolder> {

    public boolean isShowMore = false;

    public AutoPollAdapter(int layoutResId, List<HotDataBean> data) {
        super(layoutResId, data);
    }

    public AutoPollAdapter(int layoutResId, List<HotDataBean> data, boolean isShowMore) {
        super(layoutResId, data);
        this.isShowMore = isShowMore;
    }

    @Override
    public HotDataBean getItem(int position) {
        // The position wraps into the data, e.g. with 3 items position 7 gives index 1.
        position = position % getData().size();
        return getData().get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The header rows are counted here so that view types repeat with the same period as the
        // items. A total of 0 is replaced by 1 to avoid a modulo by zero.
        int allItems = getHeaderLayoutCount() + getData().size();
        return super.getItemViewType(position % (allItems <= 0 ? 1 : allItems));
    }

    @Override
    protected void convert(BaseViewHolder helper, HotDataBean item) {
        // setGone with true makes the "more" view visible and with false removes it, so the view
        // only appears when isShowMore is set.
        helper.setText(R.id.item_look_car_message_content, item.getName())
                .addOnClickListener(R.id.item_look_car_message_box)
                .setGone(R.id.item_look_car_message_more, isShowMore);
        GlideEngine.createGlideEngine().loadImage(mContext, "https://oss-bucket.example" + item.getLogoUrl(), helper.getView(R.id.item_look_car_message_img));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

}
