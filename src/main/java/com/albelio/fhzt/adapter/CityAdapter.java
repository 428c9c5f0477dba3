/*
 * Shows a list of provinces, one text row per entry, and hands the tapped entry to a callback
 * supplied by the caller. The nested holder looks up the name text and the clickable box once for
 * each created row. Binding then fills in the name and installs the click listener. setDatas swaps
 * the list without notifying the RecyclerView, so the caller must trigger a refresh afterwards.
 */
package com.albelio.fhzt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.R;
import com.albelio.fhzt.bean.CityBean;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
    protected Context mContext;
    protected List<CityBean.ProvincesBean> mDatas;//定义数据源
    protected LayoutInflater mInflater;
    private CallBack callBack = null;

    public CityAdapter(Context context, List<CityBean.ProvincesBean> datas, CallBack callBack) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(context);
        this.callBack = callBack;
    }

    public List<CityBean.ProvincesBean> getDatas() {
        return mDatas;
    }

    public CityAdapter setDatas(List<CityBean.ProvincesBean> datas) {
        this.mDatas = datas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CityBean.ProvincesBean provincesBean = mDatas.get(position);
        holder.tvCity.setText(provincesBean.getName());
        // A new listener is set on each bind, so a recycled row reports the entry at its current
        // position, not one it showed earlier.
        holder.itemCityBox.setOnClickListener(view -> {
            if (callBack != null) {
                callBack.onCallBack(provincesBean);
            }
        });
    }

    public interface CallBack {
        void onCallBack(CityBean.ProvincesBean provincesBean);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        LinearLayout itemCityBox;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.item_city_name);
            itemCityBox = itemView.findViewById(R.id.item_city_box);
        }
    }
}
