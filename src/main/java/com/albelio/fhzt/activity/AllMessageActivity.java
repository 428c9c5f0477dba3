/*
 * Lists the hot-data entries read from the bundled cars.json asset in a vertical RecyclerView.
 * initView sets the title and layout manager and attaches an adapter over mHotDataBean. It then
 * parses the asset with Gson and copies the hot data into that same list. Pull-to-refresh loads
 * nothing; it only ends the refresh animation after 2000 ms.
 */
package com.albelio.fhzt.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.albelio.fhzt.AssetsUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.AllMessageAdapter;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.HotDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendazo.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AllMessageActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;

    private List<HotDataBean> mHotDataBean = new ArrayList<>();
    private CarListBean mCarBeanListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_message;
    }

    @OnClick({R.id.nav_bar_back_box})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.all_message));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter receives mHotDataBean itself, so the contents of this list are what it
        // shows.
        AllMessageAdapter allMessageAdapter = new AllMessageAdapter(R.layout.item_all_message, mHotDataBean);
        mRecyclerView.setAdapter(allMessageAdapter);
        mCarBeanListBean = GsonUtils.fromJson(AssetsUtils.getAssetsData("cars.json", mContext), CarListBean.class);
        // A null bean, a null list or an empty list leaves mHotDataBean empty, and the adapter is
        // never refreshed.
        if (mCarBeanListBean != null && mCarBeanListBean.getHotData() != null && mCarBeanListBean.getHotData().size() != 0) {
            // Clearing first keeps entries from being added twice if initView runs again.
            mHotDataBean.clear();
            mHotDataBean.addAll(mCarBeanListBean.getHotData());
            allMessageAdapter.setNewData(mHotDataBean);
        }
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh(2000));
    }
}
