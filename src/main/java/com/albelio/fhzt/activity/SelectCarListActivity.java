/*
 * Shows a filterable, paged truck list with three radio-button filters: vehicle category, drive
 * type and brand. The first two filters share one drop-down popup whose option list is swapped on
 * each check, and the brand filter uses a second popup with an indexed brand list loaded from the
 * bundled "cars.json" asset. Every selection updates the shared filter fields mCategoryId,
 * mDrivingFormType and mCarBrandBean, clears the radio check and calls requestData. requestData
 * builds the query map for the presenter, which answers through requestCarList and hideLoading.
 * Pull-to-refresh and load-more go through the same requestData path.
 */
package com.albelio.fhzt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.albelio.fhzt.AssetsUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.albelio.fhzt.adapter.MotorTractorAdapter;
import com.albelio.fhzt.adapter.SelectCarBrandAdapter;
import com.albelio.fhzt.adapter.SelectCarListAdapter;
import com.albelio.fhzt.adapter.ViewHolder;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarBrandHeaderBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.decoration.DividerItemDecoration;
import com.albelio.fhzt.decoration.SuspensionDecoration;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.mvp.car.select.SelectCarContract;
import com.albelio.fhzt.request.mvp.car.select.SelectCarPresenter;
import com.albelio.fhzt.widget.CustomPopupWindow;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fendazo.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCarListActivity extends BaseMVPActivity<SelectCarPresenter> implements
        RadioGroup.OnCheckedChangeListener, SelectCarContract.view, OnRefreshLoadMoreListener {

    /**
     * Captured from the last onRefresh and onLoadMore callbacks so hideLoading can end whichever
     * indicator the presenter's request started; both stay null until the user first pulls or
     * loads more.
     */
    private RefreshLayout mRefreshLayout, mLoadRefreshLayout;
    /**
     * One popup for two filters: vehicle category and drive type both fill mMotorTractorItems and
     * show through this window.
     */
    private CustomPopupWindow mCustomPopupWindow;

    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.nav_bar_search_box)
    RelativeLayout mNavBarSearchBox;
    @BindView(R.id.nav_bar_search_input_box)
    TextView mNavBarSearchInputBox;
    @BindView(R.id.select_car_list_rg)
    RadioGroup mSelectCarListRg;
    @BindView(R.id.select_car_list_motor_tractor_rb)
    RadioButton mSelectCarListMotorTractorRb;
    @BindView(R.id.select_car_list_driving_form_rb)
    RadioButton mSelectCarListDrivingFormRb;
    @BindView(R.id.select_car_list_all_car_rb)
    RadioButton mSelectCarListAllCarRb;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;

    private MotorTractorAdapter mMotorTractorAdapter;

    /**
     * Option list shared by both filters; it is refilled from a string array each time one of the
     * two radio buttons is checked.
     */
    List<String> mMotorTractorItems = new ArrayList<>();

    private SelectCarListAdapter mSelectCarListAdapter;
    private SelectCarPresenter mSelectCarPresenter;

    /**
     * 品牌车型弹窗
     */
    private CustomPopupWindow mCarBrandPopWindow;
    private SelectCarBrandAdapter mCarBrandAdapter;

    @BindView(R.id.select_car_list_view)
    View mSelectCarListView;


    /**
     * Wraps mCarBrandAdapter so one pinned "all models" row is shown above the sorted brands.
     */
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;
    private List<CarBrandBean> mCarBrandList = new ArrayList<>();
    private List<CarBrandHeaderBean> mHeaderDatas = new ArrayList<>();
    /**
     * Combined index data: the header beans are added first by initCarBrandPopWindow, then the
     * sorted brands by initClassifyData. The index bar and the suspension decoration both read
     * this list, so that order must hold.
     */
    private ArrayList<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();
    private SuspensionDecoration mDecoration;
    private ImageView mHeaderImgIcon, mImgSelectIcon;
    private IndexBar mIndexBar;
    private List<SelectCarBean> mSelectCarBean = new ArrayList<>();

    /**
     * -1 means no category filter; selectMotorTractor only ever sets -1, 3 or 4.
     */
    private int mCategoryId = -1;
    /**
     * The placeholder label doubles as the "no drive-type filter" sentinel; requestData compares
     * against this exact string.
     */
    private String mDrivingFormType = "驱动形式";
    /**
     * Starts as the "all models" bean; requestData sends no brand filter while the brand name
     * equals that label.
     */
    private CarBrandBean mCarBrandBean = new CarBrandBean(false, "全部车型");

    /**
     * Callers pass -1 to open the list without a category filter; initView reads the same extra
     * key with -1 as its default.
     */
    public static void startActivity(Activity activity, int categoryId) {
        Intent intent = new Intent(activity, SelectCarListActivity.class);
        intent.putExtra("categoryId", categoryId);
        activity.startActivity(intent);
    }

    /**
     * 设置车系分类数据
     */
    private void initClassifyData() {
        // If the asset is missing, fails to parse or has no brands, mCarBrandList keeps its
        // previous contents and the steps below still run on it.
        String data = AssetsUtils.getAssetsData("cars.json", mContext);
        CarListBean carListBean = GsonUtils.fromJson(data, CarListBean.class);
        if (carListBean != null && carListBean.getAllBrand() != null && carListBean.getAllBrand().size() != 0) {
            mCarBrandList.clear();
            mCarBrandList.addAll(carListBean.getAllBrand());
        }

        if (mIndexBar != null) {
            // Sorting happens before the adapter and index data are filled, so the list, the index
            // letters and the section headers all follow the same order.
            mIndexBar.getDataHelper().sortSourceDatas(mCarBrandList);
        }

        if (mCarBrandAdapter != null) {
            mCarBrandAdapter.setDatas(mCarBrandList);
        }
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
        // The brands are appended after the header beans already placed there by
        // initCarBrandPopWindow.
        mSourceDatas.addAll(mCarBrandList);
        if (mIndexBar != null) {
            mIndexBar.setmSourceDatas(mSourceDatas).invalidate();
        }
        if (mDecoration != null) {
            mDecoration.setmDatas(mSourceDatas);
        }
    }

    @Override
    protected void initView() {
        // The category id chooses the first button's label: -1 shows "车辆类型", 3 shows the
        // motor_tractor string, and any other id shows the van string.
        mCategoryId = getIntent().getIntExtra("categoryId", -1);

        mSelectCarListMotorTractorRb.setText(mCategoryId == -1 ? "车辆类型" : getResources().getString(
                mCategoryId == 3 ? R.string.motor_tractor : R.string.van));
        mSelectCarListDrivingFormRb.setText(mDrivingFormType);

        mSelectCarListAllCarRb.setText(mCarBrandBean.getBrandName());

        mNavBarSearchInputBox.setVisibility(View.VISIBLE);
        mNavBarTitle.setVisibility(View.GONE);
        mNavBarSearchBox.setVisibility(View.GONE);

        mSelectCarListRg.setOnCheckedChangeListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSelectCarListAdapter = new SelectCarListAdapter(R.layout.item_select_car, mSelectCarBean);
        // A child click opens the details screen with the row's truckSeriesId as a string and its
        // brand name.
        mSelectCarListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CarDetailsActivity.startActivity(String.valueOf(mSelectCarBean.get(position).getTruckSeriesId()),
                    mSelectCarBean.get(position).getBrandName(), this);
        });
        mRecyclerView.setAdapter(mSelectCarListAdapter);

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Both popups must exist before the first request, because the selection handlers and
        // onCheckedChanged use their adapters.
        initMotorTractorPopWindow();
        initCarBrandPopWindow();

        requestData(true);
    }

    /**
     * Builds the filter map sent to the presenter; page tracking is left to the presenter through
     * isRefresh. Example: with mCategoryId 3 and the other two filters at their placeholders, the
     * map is {pageSize=10, categoryId=3}. A chosen drive type or brand adds a one-element array.
     * Nothing is sent if createPresenter has not yet set mSelectCarPresenter.
     */
    private void requestData(boolean isRefresh) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        if (mCategoryId != -1) {
            map.put("categoryId", mCategoryId);
        }
        if (!mDrivingFormType.equals("驱动形式")) {
            map.put("driveTypeList", new String[]{mDrivingFormType});
        }
        if (!mCarBrandBean.getBrandName().equals("全部车型")) {
            map.put("brandIdList", new int[]{mCarBrandBean.getBrandId()});
        }
        if (mSelectCarPresenter != null) {
            mSelectCarPresenter.selectCar(map, isRefresh);
        }
    }

    /**
     * Builds the brand popup: one "#" header holding a single "全部车型" bean, a sorted brand list
     * below it, and a hidden index bar and hint view wired to the same layout manager.
     */
    @SuppressLint("InflateParams")
    private void initCarBrandPopWindow() {
        List<CarBrandBean> carBrandBeanList = new ArrayList<>();
        carBrandBeanList.add(new CarBrandBean("全部车型"));
        // The header bean goes into mSourceDatas before any brand, so the index and decoration
        // treat it as the first "#" section.
        mHeaderDatas.add(new CarBrandHeaderBean(carBrandBeanList, "#", "#"));
        mSourceDatas.addAll(mHeaderDatas);

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_suspension_index_bar, null, false);

        RecyclerView recyclerView = view.findViewById(R.id.suspension_index_bar_recycler_view);

        mIndexBar = view.findViewById(R.id.suspension_index_bar);
        mIndexBar.setVisibility(View.GONE);
        TextView headerView = view.findViewById(R.id.suspension_index_bar_hint);
        headerView.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);

        // The adapter gets the current brand name so it can mark the selected row, and it reports
        // row clicks to selectCarBrandItem.
        mCarBrandAdapter = new SelectCarBrandAdapter(mContext, mCarBrandList, this::selectCarBrandItem, mCarBrandBean.getBrandName());
        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mCarBrandAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                List<CarBrandBean> carBrandBeans = ((CarBrandHeaderBean) o).getCarBrandBeans();
                CarBrandBean carBrandBean = carBrandBeans.get(0);
                holder.setText(R.id.item_car_title, carBrandBean.getBrandName());

                mHeaderImgIcon = holder.getView(R.id.item_car_icon);
                mHeaderImgIcon.setVisibility(View.GONE);
                mImgSelectIcon = holder.getView(R.id.item_car_select_img);
                if (mImgSelectIcon != null) {
                    mImgSelectIcon.setVisibility(mCarBrandBean.getBrandName().equals("全部车型") ? View.VISIBLE : View.GONE);
                }
                View clickView = holder.getView(R.id.item_car_box);
                // Tapping the header row picks the single "all models" bean, which clears the
                // brand filter on the next request.
                clickView.setOnClickListener(v -> {
                    mCarBrandBean = carBrandBean;
                    selectCarBrandItem(mCarBrandBean);
                });
            }
        };
        // The header data is the first and only entry of mHeaderDatas, created a few lines above.
        mHeaderAdapter.setHeaderView(1, R.layout.item_car, mHeaderDatas.get(0));
        recyclerView.setAdapter(mHeaderAdapter);

        // The decoration's header offset is the adapter's header count minus the header beans that
        // are already entries in mSourceDatas.
        mDecoration = new SuspensionDecoration(this, mSourceDatas).setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        recyclerView.addItemDecoration(mDecoration);

        mIndexBar.setmPressedShowTextView(headerView)
                .setNeedRealIndex(true)
                .setmLayoutManager(manager);

        //如果add两个，那么按照先后顺序，依次渲染。
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));

        mIndexBar.setmPressedShowTextView(headerView)
                .setNeedRealIndex(true)//是否需要显示真实的索引  A - A
                .setmLayoutManager(manager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        // Runs after mIndexBar, mCarBrandAdapter, mHeaderAdapter and mDecoration exist, so each of
        // the null-guarded updates in initClassifyData takes effect.
        initClassifyData();

        mCarBrandPopWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCarBrandPopWindow.setOutsideTouchable(false);
        mCarBrandPopWindow.setTouchable(true);
        mCarBrandPopWindow.setFocusable(false);
    }

    /**
     * Applies a brand choice: closes the popup, clears the radio check, updates the button label
     * and the adapter's selected name, toggles the header checkmark and reloads from the first
     * page.
     */
    private void selectCarBrandItem(CarBrandBean carBrandBean) {
        if (mCarBrandPopWindow != null) {
            mCarBrandPopWindow.dismiss();
        }
        if (mSelectCarListRg != null) {
            // RadioGroup only reports changes, so clearing the check lets the same button be
            // tapped again to reopen a popup. The listener fires with -1, which closes the popups
            // and matches no case.
            mSelectCarListRg.clearCheck();
        }

        mCarBrandBean = carBrandBean;
        if (mSelectCarListAllCarRb != null) {
            mSelectCarListAllCarRb.setText(mCarBrandBean.getBrandName());
        }
        if (mCarBrandAdapter != null) {
            mCarBrandAdapter.setBrandName(mCarBrandBean.getBrandName());
        }

        if (mImgSelectIcon != null) {
            mImgSelectIcon.setVisibility(mCarBrandBean.getBrandName().equals("全部车型") ? View.VISIBLE : View.GONE);
        }
        if (mHeaderAdapter != null) {
            mHeaderAdapter.notifyDataSetChanged();
        }
        requestData(true);
    }

    /**
     * 车辆类型
     */
    @SuppressLint("InflateParams")
    private void initMotorTractorPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_motor_tractor, null, false);

        LinearLayout linearLayout = view.findViewById(R.id.layout_motor_tractor_box);
        // Alpha 100 of 255 makes the popup's backdrop partly transparent.
        linearLayout.getBackground().setAlpha(100);
        RecyclerView recyclerView = view.findViewById(R.id.layout_motor_tractor_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mMotorTractorAdapter = new MotorTractorAdapter(R.layout.item_motor_tractor, mMotorTractorItems);
        mMotorTractorAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            selectMotorTractor(mMotorTractorItems.get(position));
        });
        recyclerView.setAdapter(mMotorTractorAdapter);

        mCustomPopupWindow = new CustomPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mCustomPopupWindow.setOutsideTouchable(false);
        mCustomPopupWindow.setTouchable(true);
        mCustomPopupWindow.setFocusable(false);
    }

    /**
     * Both filters' options arrive here, so the value decides which filter it is. "车辆类型", "牵引车"
     * and "载货车" set mCategoryId to -1, 3 and 4 respectively; any other string is taken as a drive
     * type. A drive-type option that matched one of those three labels would be taken as a
     * category.
     */
    private void selectMotorTractor(String item) {
        if (mCustomPopupWindow != null) {
            mCustomPopupWindow.dismiss();
        }
        if (mSelectCarListRg != null) {
            mSelectCarListRg.clearCheck();
        }
        if (mMotorTractorAdapter != null) {
            mMotorTractorAdapter.setItemName(item);
        }
        if (item.equals("车辆类型") || item.equals("牵引车") || item.equals("载货车")) {
            mCategoryId = item.equals("车辆类型") ? -1 : item.equals("牵引车") ? 3 : 4;
            if (mSelectCarListMotorTractorRb != null) {
                mSelectCarListMotorTractorRb.setText(item);
            }
        } else {
            mDrivingFormType = item;
            if (mSelectCarListDrivingFormRb != null) {
                mSelectCarListDrivingFormRb.setText(item);
            }
        }
        requestData(true);
    }

    private void showMotorTractorPopWindow() {
        if (mCustomPopupWindow != null && mCustomPopupWindow.isShowing()) {
            return;
        }
        // Anchored below mSelectCarListView so the full-screen popup opens under the filter bar.
        mCustomPopupWindow.showAsDropDown(mSelectCarListView);
    }

    private void showCarBrandPopWindow() {
        if (mCarBrandPopWindow != null && mCarBrandPopWindow.isShowing()) {
            return;
        }
        mCarBrandPopWindow.showAsDropDown(mSelectCarListView);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_car_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; this has to happen after the
        // layout is set.
        ButterKnife.bind(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any open popup is closed first, so switching between filters never leaves two windows
        // showing.
        dismissPopupWindow();
        switch (checkedId) {
            case R.id.select_car_list_motor_tractor_rb:
            case R.id.select_car_list_driving_form_rb:
                // The same popup serves both filters: the checked button picks whether car_model
                // or driving_type fills mMotorTractorItems.
                String[] data = getResources().getStringArray(checkedId == R.id.select_car_list_motor_tractor_rb ?
                        R.array.car_model : R.array.driving_type);
                if (data != null && data.length != 0) {
                    mMotorTractorItems.clear();
                    mMotorTractorItems.addAll(Arrays.asList(data));
                }
                if (mMotorTractorAdapter != null) {
                    mMotorTractorAdapter.setNewData(mMotorTractorItems);
                    // Marks the currently active value: the category label worked out as in
                    // initView, or the current drive type.
                    mMotorTractorAdapter.setItemName(checkedId == R.id.select_car_list_motor_tractor_rb ?
                            mCategoryId == -1 ? "车辆类型" : getResources().getString(
                                    mCategoryId == 3 ? R.string.motor_tractor : R.string.van) :
                            mDrivingFormType);
                }
                showMotorTractorPopWindow();
                break;
            case R.id.select_car_list_all_car_rb:
                showCarBrandPopWindow();
                break;
        }
    }

    private void dismissPopupWindow() {
        if (mCustomPopupWindow != null) {
            mCustomPopupWindow.dismiss();
        }
        if (mCarBrandPopWindow != null) {
            mCarBrandPopWindow.dismiss();
        }
    }

    @Override
    protected SelectCarPresenter createPresenter() {
        mSelectCarPresenter = new SelectCarPresenter();
        return mSelectCarPresenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Each captured layout finishes its own indicator; either one can still be null if the
        // user never pulled or scrolled.
        if (mLoadRefreshLayout != null) {
            mLoadRefreshLayout.finishLoadMore();
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onError(Object error) {

    }

    /**
     * Page 1 replaces the list and later pages append to it. An empty or missing page leaves the
     * list unchanged but still refreshes the adapter. A null response is ignored.
     */
    @Override
    public void requestCarList(NewBaseObjectBean<CarListBean<SelectCarBean>> carList, int pageIndex) {
        if (carList == null) {
            return;
        }
        if (pageIndex == 1) {
            mSelectCarBean.clear();
        }
        if (carList.getData() != null && carList.getData().getList() != null &&
                carList.getData().getList().size() != 0) {
            mSelectCarBean.addAll(carList.getData().getList());
        }
        if (mSelectCarListAdapter != null) {
            mSelectCarListAdapter.setNewData(mSelectCarBean);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mRefreshLayout = refreshlayout;
        requestData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mLoadRefreshLayout = refreshlayout;
        requestData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open popup so neither window outlives the activity.
        dismissPopupWindow();
    }

    @OnClick({R.id.nav_bar_back_box, R.id.nav_bar_search_input_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nav_bar_back_box:
                finish();
                break;
            case R.id.nav_bar_search_input_box:
                SearchActivity.startActivity(1, this);
                break;
        }
    }
}
