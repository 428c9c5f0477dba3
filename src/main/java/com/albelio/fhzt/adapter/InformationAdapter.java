/*
 * Binds article entries to rows in one of two modes chosen at construction. In the plain mode each
 * row shows the text, publish date, view count and a rounded picture. In the index mode the row's
 * position picks one of three boxes in the same layout: a picture card for position 0, a
 * text-and-date card for position 1, and the plain style for the rest. The list passed to the
 * constructor is kept so the last position can be found.
 */
package com.albelio.fhzt.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class InformationAdapter extends BaseQuickAdapter<TalkBean, BaseViewHolder> {
    private boolean isIndex = false;
    /**
     * Kept from the constructor and read only for its size, to find the last row.
     */
    private List<TalkBean> data;

    public InformationAdapter(int layoutResId, List<TalkBean> data, boolean isIndex) {
        super(layoutResId, data);
        this.data = data;
        this.isIndex = isIndex;
    }

    @Override
    protected void convert(BaseViewHolder holder, TalkBean bean) {
        if (isIndex) {            //首页
            setIndexData(holder, bean);
        } else {
            holder.setText(R.id.item_information_center_desc, bean.getContent())
                    .setText(R.id.item_information_center_time, TimeUtils.millis2String(bean.getPublishTime(), "yyyy-MM-dd"))
                    .setText(R.id.item_information_center_look_count, "" + bean.getBrowserCount())
                    .addOnClickListener(R.id.item_information_box);
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getPicture(), holder.getView(R.id.item_information_center_img), ConvertUtils.dp2px(2));
        }
    }

    private void setIndexData(BaseViewHolder holder, TalkBean bean) {
        holder.addOnClickListener(R.id.item_information_box);
        // Each box is looked up and null-checked, so the layout may leave out any of them.
        RelativeLayout box_one = holder.getView(R.id.item_box_one);
        LinearLayout box_two = holder.getView(R.id.item_box_two);
        RelativeLayout box_three = holder.getView(R.id.item_information_three_box);
        // Only the last row hides the separator; every other row shows it again, as a recycled
        // view may come from the last position.
        holder.setGone(R.id.item_information_center_view, holder.getPosition() != data.size() - 1);
        // Every branch sets the visibility of all three boxes, because a recycled row may have
        // shown a different box before.
        if (holder.getPosition() == 0) {                               //第一个卡片
            if (box_one != null) {
                box_one.setVisibility(View.VISIBLE);
            }
            if (box_two != null) {
                box_two.setVisibility(View.GONE);
            }
            if (box_three != null) {
                box_three.setVisibility(View.GONE);
            }
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getPicture(), holder.getView(R.id.item_box_one_img), ConvertUtils.dp2px(2));
            holder.setText(R.id.item_box_one_desc, bean.getContent());
        } else if (holder.getPosition() == 1) {                       //第2个卡片
            if (box_one != null) {
                box_one.setVisibility(View.GONE);
            }
            if (box_two != null) {
                box_two.setVisibility(View.VISIBLE);
            }
            if (box_three != null) {
                box_three.setVisibility(View.GONE);
            }
            // The second card has no picture or view count; only the text and date are set.
            holder.setText(R.id.item_box_two_desc, bean.getContent())
                    .setText(R.id.item_box_two_time, TimeUtils.millis2String(bean.getPublishTime(), "yyyy-MM-dd"));
        } else {                                                   //其余卡片
            if (box_one != null) {
                box_one.setVisibility(View.GONE);
            }
            if (box_two != null) {
                box_two.setVisibility(View.GONE);
            }
            if (box_three != null) {
                box_three.setVisibility(View.VISIBLE);
            }
            // The remaining rows fill the same views as the plain mode does.
            holder.setText(R.id.item_information_center_desc, bean.getContent())
                    .setText(R.id.item_information_center_time, TimeUtils.millis2String(bean.getPublishTime(), "yyyy-MM-dd"))
                    .setText(R.id.item_information_center_look_count, "" + bean.getBrowserCount());
            GlideEngine.createGlideEngine().loadRoundImage(mContext, bean.getPicture(), holder.getView(R.id.item_information_center_img), ConvertUtils.dp2px(2));
        }
    }
}
