/*
 * Lists car brands with logo and name, shows a check image on the brand whose name equals
 * brandName, and passes the tapped brand to a callback supplied by the caller. The selection lives
 * only in brandName. setBrandName changes it and redraws all rows, while setDatas swaps the list
 * without notifying. The nested holder finds the title, logo, check image and clickable box once
 * for each created row.
 */
package com.albelio.fhzt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.utils.GlideEngine;

import java.util.List;

public class SelectCarBrandAdapter extends RecyclerView.Adapter<SelectCarBrandAdapter.ViewHolder> {
    protected Context mContext;
    protected List<CarBrandBean> mDatas;//定义数据源
    protected LayoutInflater mInflater;
    private CallBack callBack = null;
    /**
     * Compared with each brand's name on bind. It must not be null, since equals is called on it,
     * and the constructor overwrites the "-1" default.
     */
    public String brandName = "-1";

    public SelectCarBrandAdapter(Context context, List<CarBrandBean> datas, CallBack callBack, String brandName) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
        this.callBack = callBack;
        this.brandName = brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
        notifyDataSetChanged();
    }

    public List<CarBrandBean> getDatas() {
        return mDatas;
    }

    public SelectCarBrandAdapter setDatas(List<CarBrandBean> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_car, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CarBrandBean carBrandBean = mDatas.get(position);
        holder.mCarTitle.setText(carBrandBean.getBrandName());
        // Visibility is set both ways on every bind, so a recycled row that showed the check loses
        // it.
        holder.mCarSelectIcon.setVisibility(brandName.equals(carBrandBean.getBrandName()) ? View.VISIBLE : View.GONE);       //显示选中图片
        // The logo path is joined to a fixed host prefix with no separator.
        GlideEngine.createGlideEngine().loadImages(mContext, "https://cdn.example" + carBrandBean.getBrandLogoUrl(), holder.mCarIcon);
        // The listener captures this position's brand and is replaced on each bind.
        holder.mCarBox.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onCallBack(carBrandBean);
            }
        });
    }

    public interface CallBack {
        void onCallBack(CarBrandBean carBrandBean);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mCarTitle;
        ImageView mCarIcon, mCarSelectIcon;
        LinearLayout mCarBox;

        public ViewHolder(View itemView) {
            super(itemView);
            mCarTitle = itemView.findViewById(R.id.item_car_title);
            mCarIcon = itemView.findViewById(R.id.item_car_icon);
            mCarSelectIcon = itemView.findViewById(R.id.item_car_select_img);
            mCarBox = itemView.findViewById(R.id.item_car_box);
        }
    }
}
