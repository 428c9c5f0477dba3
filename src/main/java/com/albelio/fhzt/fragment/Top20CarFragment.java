/*
 * Shows a ranked car list in a pull-to-refresh vertical list and opens a car's details screen when
 * an item child is tapped. newInstance stores two ints in the arguments and onCreate reads them
 * back; together they steer both the presenter request and the adapter's flag. lazyLoadShow builds
 * the list and makes the first request, and the presenter answers through requestCarList, which
 * refills the list the adapter shows. A pull gesture stores its refresh layout so hideLoading can
 * end that spinner.
 */
package com.albelio.fhzt.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.CarDetailsActivity;
import com.albelio.fhzt.adapter.Top20CarAdapter;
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
 * @Description 车型排行榜前 20 车
 */
public class Top20CarFragment extends BaseMVPFragment<RankCarPresenter> implements RankCarContract
        .view, OnRefreshListener {
    private static final String TOP_20_TYPE = "top_20_type";
    /**
     * One list instance is shared with the adapter and the click handler; requestCarList refills
     * it in place rather than replacing it.
     */
    private List<CarBean> mCarList = new ArrayList<>();
    private Top20CarAdapter mTop20CarAdapter;
    private int mTop20Type;
    private int mFragmentType;
    private RankCarPresenter mRankCarPresenter;
    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private RefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_top_20;
    }

    @Override
    protected RankCarPresenter createPresenter() {
        mRankCarPresenter = new RankCarPresenter();
        return mRankCarPresenter;
    }

    @Override
    protected void lazyLoadShow() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false));
        // The last argument is true only when the fragment type is 0, the same test
        // requestCarListData uses to pick its second argument.
        mTop20CarAdapter = new Top20CarAdapter(R.layout.item_top_20_car, mCarList, mFragmentType ==
                0);
        mTop20CarAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The id is read from the shared list at the tapped position, so it follows the latest
            // response.
            CarDetailsActivity.startActivity(mCarList.get(position).getId() + "", "-",
                    getActivity());
        });
        mRecyclerView.setAdapter(mTop20CarAdapter);
        // The first load runs before the refresh listener is attached, so mRefreshLayout is still
        // null and hideLoading finishes nothing for it.
        requestCarListData();
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments returns null and
        // onCreate throws.
        mFragmentType = getArguments().getInt("type_name");
        mTop20Type = getArguments().getInt(TOP_20_TYPE);
    }

    public static Top20CarFragment newInstance(int fragmentType, int type) {
        Bundle bundle = new Bundle();
        // The values are stored as Integer objects, which getInt in onCreate still reads back as
        // ints.
        bundle.putSerializable("type_name", fragmentType);
        bundle.putSerializable(TOP_20_TYPE, type);
        Top20CarFragment fragment = new Top20CarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onError(Object obj) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Stays null until the first pull-to-refresh, because only onRefresh assigns it.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void requestCarList(NewBaseObjectBean<CarListBean<CarBean>> bean) {
        // A null response leaves the previous list on screen.
        if (bean == null) {
            return;
        }
        // The list is cleared before the data checks, so a response with no list empties the
        // screen.
        mCarList.clear();
        if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
            mCarList.addAll(bean.getData().getList());
        }
        if (mTop20CarAdapter != null) {
            mTop20CarAdapter.setNewData(mCarList);
        }
    }

    @Override
    public void requestBrandList(NewBaseObjectBean<CarListBean<CarBrandBean>> carBrandListObject) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        requestCarListData();
    }

    private void requestCarListData() {
        if (mRankCarPresenter != null) {
            // Type 0 requests with 2 and any other type with 1; for example, newInstance(0, 3)
            // leads to getRankCar(3, 2).
            mRankCarPresenter.getRankCar(mTop20Type, mFragmentType == 0 ? 2 : 1);
        }
    }
}
