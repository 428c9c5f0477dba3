/*
 * Lists the truck series of one brand, grouped under vehicle-type label rows. The brand id and
 * name come as extras; initView sets up pull-to-refresh and the list and asks the presenter for
 * data, and requestCarList rebuilds mCarList as label rows each followed by their series. A tapped
 * series opens CarDetailsActivity with this brand's name.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.CarListAdapter;
import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.mvp.car.list.CarListContract;
import com.albelio.fhzt.request.mvp.car.list.CarListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendazo.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型列表: the series of one brand, each vehicle type under its own label row.
 */
public class CarListActivity extends BaseMVPActivity<CarListPresenter> implements CarListContract.view {

    private SmartRefreshLayout mSmartRefreshLayout;
    private CarListAdapter mCarListAdapter;
    private CarListPresenter mCarListPresenter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place, never reassigned.
     */
    private List<CarBean> mCarList = new ArrayList<>();
    private String mBrandId;
    private String mBrandName;

    public static void startActivity(String brandId, String brandName, Activity activity) {
        Intent intent = new Intent(activity, CarListActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("brand_name", brandName);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_list;
    }

    @Override
    protected CarListPresenter createPresenter() {
        // Kept so requestData can reach the presenter.
        mCarListPresenter = new CarListPresenter();
        return mCarListPresenter;
    }

    @Override
    protected void initView() {
        mBrandId = getIntent().getStringExtra("brand_id");
        mBrandName = getIntent().getStringExtra("brand_name");

        ((TextView) findViewById(R.id.nav_bar_title)).setText(mBrandName);
        findViewById(R.id.nav_bar_back_box).setOnClickListener(v -> finish());

        mSmartRefreshLayout = findViewById(R.id.car_list_refresh_layout);
        // The whole list comes in one answer, so only pull-to-refresh is enabled, and it reruns
        // the same request.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> requestData());

        RecyclerView recyclerView = findViewById(R.id.car_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mCarListAdapter = new CarListAdapter(R.layout.item_city_list, mCarList);
        // Shown by the adapter whenever mCarList is empty, such as after an answer with no series.
        mCarListAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
        // Only series rows register a child click, so position always points at a series.
        mCarListAdapter.setOnItemChildClickListener((adapter, view, position) ->
                CarDetailsActivity.startActivity(String.valueOf(mCarList.get(position).getTruckSeriesId()), mBrandName, this));
        recyclerView.setAdapter(mCarListAdapter);

        // The first load is started directly; hideLoading later ends any refresh animation.
        requestData();
    }

    private void requestData() {
        // The first load and every refresh go through here with this brand's id.
        mCarListPresenter.getCarList(mBrandId, false);
    }

    @Override
    public void requestCarList(NewBaseObjectBean<CarListBean> result) {
        // A null answer keeps the rows already shown.
        if (result == null) {
            return;
        }
        mCarList.clear();
        // CarListBean is raw here, so its list comes back raw and is typed by this assignment.
        List<CarBean> seriesList = result.getData() == null ? null : result.getData().getTruckSeriesViewList();
        // A missing list leaves mCarList empty, and setNewData below then shows the empty view.
        if (seriesList != null) {
            // Series are grouped by category in the order the categories first appear; each group
            // gets a label row, and its series carry the same name.
            Map<Integer, List<CarBean>> groups = new LinkedHashMap<>();
            for (CarBean carBean : seriesList) {
                if (!groups.containsKey(carBean.getCategoryId())) {
                    groups.put(carBean.getCategoryId(), new ArrayList<>());
                }
                groups.get(carBean.getCategoryId()).add(carBean);
            }
            // For series in categories 3, 5, 3 in that order this yields: tractor label, first and
            // third series, van label, second series.
            for (Map.Entry<Integer, List<CarBean>> group : groups.entrySet()) {
                // Category 3 is labelled motor_tractor and every other id van, so two different
                // non-3 categories each get their own van label.
                String typeName = getResources().getString(group.getKey() == 3 ? R.string.motor_tractor : R.string.van);
                mCarList.add(new CarBean(false, typeName));
                for (CarBean carBean : group.getValue()) {
                    mCarList.add(carBean.setCarTypeName(typeName));
                }
            }
        }
        // The adapter gets the same list object it was built with.
        mCarListAdapter.setNewData(mCarList);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once the presenter reports that loading is over.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onError(Object error) {
    }
}
