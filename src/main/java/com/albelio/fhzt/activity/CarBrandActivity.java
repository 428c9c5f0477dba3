/*
 * Shows the recommended car brands from the bundled cars.json asset and opens CarListActivity for
 * the brand the user taps. initView sets up refresh, the title, the adapter and the click
 * listener, then loads the hot cars into mTopCarList. The adapter and the click handler both read
 * that same list.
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
import com.albelio.fhzt.adapter.CarBrandAdapter;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendazo.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CarBrandActivity extends BaseActivity {
    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;

    private List<CarBrandBean> mTopCarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_beand;
    }

    @OnClick({R.id.nav_bar_back_box})
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void initView() {
        // Refreshing only stops the animation after 2000 ms; no data is reloaded.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.finishRefresh(2000));
        mNavBarTitle.setText(getResources().getString(R.string.recommend_car_brand));
        final CarBrandAdapter carBrandAdapter = new CarBrandAdapter(R.layout.item_recommend_carbrand, mTopCarList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The position indexes mTopCarList directly, so that list must match the adapter's
        // contents. Appending "" turns the id into a string, for example 42 becomes "42".
        carBrandAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarListActivity.startActivity(mTopCarList.get(position).getId() + "", mTopCarList.get(position).getName(), CarBrandActivity.this);
        });
        mRecyclerView.setAdapter(carBrandAdapter);
        CarListBean carListBean = GsonUtils.fromJson(AssetsUtils.getAssetsData("cars.json", mContext), CarListBean.class);
        // If the asset yields no hot cars, the list stays empty. setNewData below still runs and
        // shows an empty list.
        if (carListBean != null && carListBean.getHotCars() != null && carListBean.getHotCars().size() != 0) {
            mTopCarList.clear();
            mTopCarList.addAll(carListBean.getHotCars());
        }
        carBrandAdapter.setNewData(mTopCarList);
    }
}
