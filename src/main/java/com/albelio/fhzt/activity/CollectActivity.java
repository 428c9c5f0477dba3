/*
 * Shows one of three lists from the LitePal database on one screen, chosen by the "pager_data"
 * extra that startActivity stores: 0 is favourites, 1 is browsing history, and any other value is
 * orders. initView reads the extra and calls exactly one setter. That setter sets the title and
 * layout manager, installs an adapter built on the shared mCarCollectList, then refills that list
 * from a CarCollectBean query and hands it to the adapter. In the order list, a child click
 * deletes that order asynchronously through removeData; in the other two lists it opens
 * CarDetailsActivity for the row.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.BrowserHistoryAdapter;
import com.albelio.fhzt.adapter.CollectAdapter;
import com.albelio.fhzt.adapter.OrderAdapter;
import com.albelio.fhzt.bean.CarCollectBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendazo.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

//收藏 浏览历史 全部订单
public class CollectActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate from the view with this id, and set to null again
     * when the binding is unbound.
     */
    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Whichever adapter initView installs reads from this one list, and the click handlers index
     * into it by adapter position, so it must match what the adapter shows.
     */
    private List<CarCollectBean> mCarCollectList = new ArrayList<>();
    /**
     * Opens this screen; pagerData picks the list, for example 1 gives the browsing history and 5
     * gives orders.
     */
    public static void startActivity(int pagerData, Activity activity) {
        Intent intent = new Intent(activity, CollectActivity.class);
        intent.putExtra("pager_data", pagerData);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The listener only closes the refresh header after 2000 ms; nothing is reloaded, so the
        // list stays as initView loaded it.
        mSmartRefreshLayout.setOnRefreshListener(layout -> layout.finishRefresh(2000));
        // A missing extra reads as 0, so an intent built without startActivity shows favourites.
        if (getIntent().getIntExtra("pager_data", 0) == 0) {
            setCollectData();
        } else if (getIntent().getIntExtra("pager_data", 0) == 1) {
            setBrowserHistoryData();
        }else {
            setOrderData();//订单列表数据设置
        }
    }

    /**
     * Kept as a field, unlike the other two adapters, because removeData must notify it when an
     * asynchronous delete completes.
     */
    private OrderAdapter mOrderAdapter;
    //订单列表数据设置
    private void setOrderData() {
        mNavBarTitle.setText(getResources().getString(R.string.all_order));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // The adapter keeps this same list object; later clear and addAll calls change what it
        // shows, so mCarCollectList must not be reassigned.
        mOrderAdapter = new OrderAdapter(R.layout.item_order, mCarCollectList);
        // The child view at adapter position 2 hands mCarCollectList.get(2) to removeData.
        mOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeData(mCarCollectList.get(position), position);
        });
        mOrderAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
        mRecyclerView.setAdapter(mOrderAdapter);
        // A null or empty result leaves the list cleared, so the adapter shows the empty layout
        // set above.
        List<CarCollectBean> orders = CarCollectBean.findOrder();
        mCarCollectList.clear();
        if (orders != null && orders.size() != 0) {
            mCarCollectList.addAll(orders);
        }
        if(mOrderAdapter!=null) {
            mOrderAdapter.setNewData(mCarCollectList);
        }
    }
    //移除订单
    private void removeData(CarCollectBean bean, int position) {
        // Deletes every stored row whose orderNum equals the bean's; the listener receives the
        // number of deleted rows, and 0 means nothing matched.
        LitePal.deleteAllAsync(CarCollectBean.class, "orderNum = ?", bean.orderNum).listen(rowsAffected -> {
            if (rowsAffected == 0) {
                ToastUtils.showShort(getResources().getString(R.string.cancel_order_error));
            } else {
                // The row is removed only after the delete succeeds; removing it first would leave a
                // stale row whenever the delete fails. Its position is looked up again, as an
                // earlier delete may have moved it since the click.
                int index = mCarCollectList.indexOf(bean);
                mCarCollectList.remove(index);
                if(mOrderAdapter!=null) {
                    mOrderAdapter.notifyItemRemoved(index);
                }
                ToastUtils.showShort(getResources().getString(R.string.cancel_order_success));
            }
        });
    }
    //浏览历史数据设置
    private void setBrowserHistoryData() {
        mNavBarTitle.setText(getResources().getString(R.string.browse_history));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        BrowserHistoryAdapter browserHistoryAdapter = new BrowserHistoryAdapter(R.layout.item_city_list, mCarCollectList);
        // Opens the details screen with the clicked row's truckSeriesId and brandName, read from
        // the shared list by adapter position.
        browserHistoryAdapter.setOnItemChildClickListener((adapter, view, position) ->
                CarDetailsActivity.startActivity(mCarCollectList.get(position).truckSeriesId, mCarCollectList.get(position).brandName, CollectActivity.this));
        browserHistoryAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
        mRecyclerView.setAdapter(browserHistoryAdapter);
        List<CarCollectBean> history = CarCollectBean.findBrowserHistory();
        mCarCollectList.clear();
        if (history != null && history.size() != 0) {
            mCarCollectList.addAll(history);
        }
        browserHistoryAdapter.setNewData(mCarCollectList);
    }
    //收藏列表数据设置
    private void setCollectData() {
        mNavBarTitle.setText(getResources().getString(R.string.mine_collect));
        // Favourites use a two-column grid, while history and orders use vertical lists.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        CollectAdapter collectAdapter = new CollectAdapter(R.layout.item_collect_car, mCarCollectList);
        collectAdapter.setOnItemChildClickListener((adapter, view, position) ->
                CarDetailsActivity.startActivity(mCarCollectList.get(position).truckSeriesId, mCarCollectList.get(position).brandName, this));
        collectAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
        mRecyclerView.setAdapter(collectAdapter);
        // The result is handled like the other two queries: null or empty leaves the list empty.
        List<CarCollectBean> collects = CarCollectBean.findCollect(null);
        mCarCollectList.clear();
        if (collects != null && collects.size() != 0) {
            mCarCollectList.addAll(collects);
        }
        collectAdapter.setNewData(mCarCollectList);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the back-box click through
        // CollectActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_collect;
    }


    /**
     * The back box in the navigation bar closes this screen.
     */
    @OnClick(R.id.nav_bar_back_box)
    public void onViewClicked() {
        finish();
    }
}
