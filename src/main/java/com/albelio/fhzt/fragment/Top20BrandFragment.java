/*
 * Lists ranked car brands in a RecyclerView and opens the car list for a brand when a child view
 * of its item is tapped. The int argument picks the ranking: type 0 requests rank code 2 and turns
 * on the adapter's flag, and other types request code 1. lazyLoadShow builds the list and sends
 * the first request. The presenter answers in requestBrandList, which refills the shared list and
 * passes it to the adapter.
 */
package com.albelio.fhzt.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.CarListActivity;
import com.albelio.fhzt.adapter.Top20BrandAdapter;
import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.mvp.car.rank.RankCarContract;
import com.albelio.fhzt.request.mvp.car.rank.RankCarPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fendazo.utils.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面名称 Top20BrandFragment
 */
public class Top20BrandFragment extends BaseMVPFragment<RankCarPresenter> implements RankCarContract.view, OnRefreshListener {

    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private int mFragmentType;
    private RankCarPresenter mRankCarPresenter;
    /**
     * The one list shared with the adapter and the click handler; a clicked position indexes
     * straight into it.
     */
    private List<CarBrandBean> mCarBrandList = new ArrayList<>();
    private RefreshLayout mRefreshLayout;
    private Top20BrandAdapter mTop20BrandAdapter;

    @Override
    protected void lazyLoadShow() {
        // Pull-to-refresh and load-more are both turned off here, so onRefresh runs only if
        // something turns refresh back on.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mTop20BrandAdapter = new Top20BrandAdapter(R.layout.item_top_20_brand, mCarBrandList, mFragmentType == 0);
        // The brand id is passed as text by appending an empty string.
        mTop20BrandAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarListActivity.startActivity(mCarBrandList.get(position).getBrandId() + "", mCarBrandList.get(position).getBrandName(), getActivity());
        });
        mRecyclerView.setAdapter(mTop20BrandAdapter);
        requestCarListData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_top_20;
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void onError(Object error) {

    }

    @Override
    protected RankCarPresenter createPresenter() {
        mRankCarPresenter = new RankCarPresenter();
        return mRankCarPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentType = getArguments().getInt("type_name");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Only stops a refresh started through onRefresh, which stores the layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
        requestCarListData();
    }

    private void requestCarListData() {
        if (mRankCarPresenter != null) {
            mRankCarPresenter.getRankBrand(mFragmentType == 0 ? 2 : 1);
        }
    }

    /**
     * The mode goes into the arguments under type_name, and onCreate reads it back.
     */
    public static Top20BrandFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type_name", type);
        Top20BrandFragment fragment = new Top20BrandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void requestCarList(NewBaseObjectBean<CarListBean<CarBean>> bean) {
    }

    /**
     * A null bean returns early and keeps the old rows. Otherwise the list is cleared before any
     * data check, so null data or an empty list blanks the screen. The same list object is then
     * passed to setNewData.
     */
    @Override
    public void requestBrandList(NewBaseObjectBean<CarListBean<CarBrandBean>> bean) {
        if (bean == null) {
            return;
        } else {
            mCarBrandList.clear();
            if (bean.getData() == null) {

            } else if (bean.getData().getList() == null || bean.getData().getList().size() == 0) {

            } else {
                mCarBrandList.addAll(bean.getData().getList());
            }
        }
        if (mTop20BrandAdapter != null) {
            mTop20BrandAdapter.setNewData(mCarBrandList);
        }

    }
}
