/*
 * Builds a truck-brand browsing page. On its first show it reads cars.json from assets into three
 * lists and fills a vertical brand list with two header rows, a floating section decoration and a
 * side index bar. CarAdapter calls back initHeaderLayout with the header holder, which wires an
 * auto-scrolling hot-data list, a one-row paged grid of hot cars whose page changes recolour two
 * dot views, fixed shortcut boxes and an auto-playing banner of three local drawables. The lists
 * are refilled in place with clear and addAll. Every tap handler first calls
 * LoginActivity.getUserData and does nothing further when it returns true.
 */
package com.albelio.fhzt.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.albelio.fhzt.AssetsUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.AllMessageActivity;
import com.albelio.fhzt.activity.CarBrandActivity;
import com.albelio.fhzt.activity.CarDetailsActivity;
import com.albelio.fhzt.activity.CarListActivity;
import com.albelio.fhzt.activity.HotCarActivity;
import com.albelio.fhzt.activity.LoginActivity;
import com.albelio.fhzt.activity.SearchActivity;
import com.albelio.fhzt.activity.SelectCarListActivity;
import com.albelio.fhzt.activity.SelectCityActivity;
import com.albelio.fhzt.adapter.AutoPollAdapter;
import com.albelio.fhzt.adapter.BannerAdapter;
import com.albelio.fhzt.adapter.BannerViewHolder;
import com.albelio.fhzt.adapter.CarAdapter;
import com.albelio.fhzt.adapter.TopCarAdapter;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.HotDataBean;
import com.albelio.fhzt.decoration.DividerItemDecoration;
import com.albelio.fhzt.decoration.SuspensionDecoration;
import com.albelio.fhzt.utils.GlideEngine;
import com.albelio.fhzt.widget.AutoPollRecyclerView;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.fendazo.utils.base.BaseFragment;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Car-brand page. It implements CarAdapter.CallBack so the adapter can hand over its header holder,
 * and PagerGridLayoutManager.PageListener so the top-car pager can move the two page dots.
 */
public class LookCarFragment extends BaseFragment implements CarAdapter.CallBack, PagerGridLayoutManager.PageListener {
    /**
     * Index tags of the two synthetic header rows at the top of mCarList: the first row is indexed
     * under INDEX_STRING_TOP and the second under INDEX_STRING_ALL, and both use INDEX_STRING_ALL
     * as their display name.
     */
    private static final String INDEX_STRING_TOP = "↑";
    private static final String INDEX_STRING_ALL = "选";
    @BindView(R.id.suspension_index_bar_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.suspension_index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.suspension_index_bar_hint)
    TextView mSideBarHint;

    @BindView(R.id.look_car_nav_bar_select_city_box)
    TextView mNavBarSelectCityBox;

    private CarAdapter mAdapter;

    /**
     * Rows of the main list. After loading, index 0 and 1 hold header rows 1 and 2, and the brands
     * from the asset start at index 2.
     */
    private List<CarBrandBean> mCarList = new ArrayList<>();
    /**
     * Hot cars for the paged top-car grid, filled from getHotCars.
     */
    private List<CarBrandBean> mTopCarList = new ArrayList<>();

    private SuspensionDecoration mDecoration;

    private CarListBean mCarBeanListBean;
    /**
     * Set only when the adapter hands over its header holder, so it stays null until the header is
     * bound; the show, hide and destroy hooks check it first.
     */
    private AutoPollRecyclerView mAutoPollRecyclerView;

    /**
     * Filled in lazyLoadShow before the list is built, so the banner created in initBanner already
     * has its three images.
     */
    public List<Drawable> mBannerList = new ArrayList<>();

    /**
     * Dots for pages 0 and 1 of the top-car pager, recoloured by onPageSelect.
     */
    private View mSelectViewOne;
    private View mSelectViewTwo;
    private AutoPollAdapter mAutoPollAdapter;
    /**
     * Items of the auto-scrolling list, filled from getHotData.
     */
    private List<HotDataBean> mHotDataBean = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_look_car;
    }


    @Override
    protected void lazyLoadShow() {
        // An empty mCarList serves as the not-yet-set-up flag. Once it holds rows, a later show
        // only restarts the scroller, and only when there is hot data and the header has been
        // bound.
        if (mCarList.size() != 0) {
            if (mHotDataBean.size()!= 0) {
                if (mAutoPollRecyclerView != null) {
                    mAutoPollRecyclerView.start();
                }
            }
        } else {
            // The city comes from the SharedPreferences key commonly_used_city, with the Beijing
            // string resource as its default; onResume repeats this.
            mNavBarSelectCityBox.setText(SPUtils.getInstance().getString("commonly_used_city", getResources().getString(R.string.Beijing)));

            // Cleared first, so the setup always leaves exactly three banner images.
            mBannerList.clear();
            mBannerList.add(getResources().getDrawable(R.mipmap.ic_index_banner_one));
            mBannerList.add(getResources().getDrawable(R.mipmap.ic_index_banner_two));
            mBannerList.add(getResources().getDrawable(R.mipmap.ic_index_banner_three));

            // The same manager is given to the index bar, so taps on the bar scroll this list.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(manager);

            // Passing this as the CarAdapter.CallBack lets the adapter call initHeaderLayout with
            // its header holder.
            mAdapter = new CarAdapter(R.layout.item_car, mCarList, this);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (LoginActivity.getUserData(getActivity())) return;
                // The position indexes mCarList directly, and the brand id is turned into a String
                // by concatenating it with "".
                CarListActivity.startActivity(mCarList.get(position).getBrandId() + "", mCarList.get(position).getBrandName(), getActivity());
            });
            mRecyclerView.setAdapter(mAdapter);

            // Kept in mDecoration so that initClassifyData can hand it the refreshed list.
            mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(mContext, mCarList));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));
            mIndexBar.setmPressedShowTextView(mSideBarHint)
                    .setNeedRealIndex(true)//是否需要显示实际的索引
                    .setmLayoutManager(manager);//设置RecyclerView的LayoutManager

            // Data is loaded only after the adapter, decoration and index bar exist, so their null
            // checks in initClassifyData pass; mAutoPollAdapter is still null unless the header
            // was already bound.
            initClassifyData();
        }
    }

    /**
     * Pauses the hot-data scroller while hidden; lazyLoadShow restarts it.
     */
    @Override
    protected void lazyLoadHide() {
        if (mHotDataBean.size()!=0) {
            if (mAutoPollRecyclerView != null) {
                mAutoPollRecyclerView.stop();
            }
        }
    }

    /**
     * Parses cars.json with Gson and copies its three sections into the fields. The two header
     * rows are prepended only when getAllBrand is non-empty, and a null or empty section leaves
     * its field unchanged. For example, 30 brands give mCarList 32 rows: headers at 0 and 1,
     * brands at 2 to 31.
     */
    private void initClassifyData() {
        mCarBeanListBean = GsonUtils.fromJson(AssetsUtils.getAssetsData("cars.json", mContext), CarListBean.class);


        if (mCarBeanListBean != null) {
            if (mCarBeanListBean.getAllBrand() != null && mCarBeanListBean.getAllBrand().size() != 0) {
                mCarList.clear();
                // mTopCarList is cleared here as well, so an asset with brands but no hot cars
                // leaves the grid empty.
                mTopCarList.clear();
                // Header values 1 and 2 tell the two top rows apart; both are flagged top and
                // carry different index tags.
                mCarList.add((CarBrandBean) new CarBrandBean(INDEX_STRING_ALL).setHeader(1).setTop(true).setBaseIndexTag(INDEX_STRING_TOP));
                mCarList.add((CarBrandBean) new CarBrandBean(INDEX_STRING_ALL).setHeader(2).setTop(true).setBaseIndexTag(INDEX_STRING_ALL));
                mCarList.addAll(mCarBeanListBean.getAllBrand());
            }
            if (mCarBeanListBean.getHotCars() != null && mCarBeanListBean.getHotCars().size() != 0) {
                mTopCarList.clear();
                mTopCarList.addAll(mCarBeanListBean.getHotCars());
            }
            if (mCarBeanListBean.getHotData() != null && mCarBeanListBean.getHotData().size() != 0) {
                mHotDataBean.clear();
                mHotDataBean.addAll(mCarBeanListBean.getHotData());
            }
        }
        // Pushes the lists to each consumer that already exists. The checks skip consumers not yet
        // created, such as mAutoPollAdapter before the header is bound.
        if (mAdapter != null) {
            mAdapter.setData(mCarList);
            mAdapter.notifyDataSetChanged();
        }
        if (mIndexBar != null) {
            // invalidate makes the bar redraw its letters from the new source list.
            mIndexBar.setmSourceDatas(mCarList).invalidate();
        }
        if (mDecoration != null) {
            mDecoration.setmDatas(mCarList);
        }
        if (mAutoPollAdapter != null) {
            mAutoPollAdapter.setNewData(mHotDataBean);
        }

    }


    /**
     * Called by CarAdapter with the holder of the header row.
     */
    @Override
    public void initHeaderLayout(BaseViewHolder holder) {
        setHeaderView(holder);
    }

    /**
     * Each call replaces mAutoPollRecyclerView and mAutoPollAdapter with the views from the given
     * holder and a new adapter.
     */
    private void setHeaderView(BaseViewHolder holder) {
        RecyclerView topCarRecyclerView = holder.getView(R.id.item_car_header_recycler_view);
        QMUIRelativeLayout autoPollBox = holder.getView(R.id.item_car_header_auto_poll_box);
        // dp2px converts dp to device pixels: a 5 dp corner radius and a 0.5 dp border.
        autoPollBox.setRadius(ConvertUtils.dp2px(5));
        autoPollBox.setBorderColor(getResources().getColor(R.color.colorGray_70DDDDDD));
        autoPollBox.setBorderWidth(ConvertUtils.dp2px(0.5F));

        mAutoPollRecyclerView = holder.getView(R.id.item_car_header_auto_poll_recycler_View);
        mAutoPollRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Built on mHotDataBean; initClassifyData later calls setNewData on this adapter.
        mAutoPollAdapter = new AutoPollAdapter(R.layout.item_look_car_message, mHotDataBean);
        mAutoPollAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginActivity.getUserData(getActivity())) return;
            //消息
            startActivity(new Intent(getActivity(), AllMessageActivity.class));
        });
        mAutoPollRecyclerView.setAdapter(mAutoPollAdapter);
        // Scrolling starts as soon as the header is bound; lazyLoadHide and onDestroy stop it.
        mAutoPollRecyclerView.start();

        BannerViewPager bannerViewPager = holder.getView(R.id.item_car_header_banner_view_pager);

        QMUILinearLayout hotBoxLeft = holder.getView(R.id.item_car_header_hot_box_left);
        QMUILinearLayout hotBoxRight = holder.getView(R.id.item_car_header_hot_box_right);


        // These two boxes open fixed ids "50" and "565" with fixed names, independent of the
        // loaded data.
        hotBoxLeft.setOnClickListener(v -> {
            if (LoginActivity.getUserData(getActivity())) return;
            CarDetailsActivity.startActivity("50", "一汽解放", getActivity());
        });
        hotBoxRight.setOnClickListener(v -> {
            if (LoginActivity.getUserData(getActivity())) return;
            CarDetailsActivity.startActivity("565", "东风商用车", getActivity());
        });

        // Kept in fields so onPageSelect can recolour them.
        mSelectViewOne = holder.getView(R.id.item_car_header_select_one);
        mSelectViewTwo = holder.getView(R.id.item_car_header_select_two);

        ImageView hotBoxRightImg = holder.getView(R.id.item_car_header_hot_box_right_img);
        ImageView hotBoxLeftImg = holder.getView(R.id.item_car_header_hot_box_left_img);
        // Both images are loaded from fixed remote addresses through GlideEngine.
        GlideEngine.createGlideEngine().loadImages(mContext, "https://ymm.oss-cn-hangzhou.aliyuncs.com/ymmfile/explore-truck-biz/20d3bd11-5acf-4370-8266-00c335e1ae07", hotBoxRightImg);
        GlideEngine.createGlideEngine().loadImages(mContext, "https://ymm.oss-cn-hangzhou.aliyuncs.com/ymmfile/explore-truck-biz/38c3c2d4-f135-43e9-82c8-5504edfd6f40", hotBoxLeftImg);

        hotBoxLeft.setRadius(ConvertUtils.dp2px(5));
        hotBoxRight.setRadius(ConvertUtils.dp2px(5));

        // SelectCarListActivity receives 3 or 4 from these two boxes and -1 from the general
        // select box below.
        holder.getView(R.id.item_car_header_motor_tractor_box).setOnClickListener(view -> {
            if (LoginActivity.getUserData(getActivity())) return;
            SelectCarListActivity.startActivity(getActivity(), 3);
        });
        holder.getView(R.id.item_car_header_van_box).setOnClickListener(view -> {
            if (LoginActivity.getUserData(getActivity())) return;
            SelectCarListActivity.startActivity(getActivity(), 4);
        });
        holder.getView(R.id.item_car_header_select_car_box).setOnClickListener(view -> {
            if (LoginActivity.getUserData(getActivity())) return;
            SelectCarListActivity.startActivity(getActivity(), -1);
        });
        holder.getView(R.id.item_car_header_zhuanqian_box).setOnClickListener(view -> {
            if (LoginActivity.getUserData(getActivity())) return;
            startActivity(new Intent(getActivity(), HotCarActivity.class));
        });
        initTopCarList(topCarRecyclerView);

        initBanner(bannerViewPager);
    }

    /**
     * Four cars fit on one page of one row, so 6 hot cars give 2 pages (4 + 2). Page changes reach
     * onPageSelect through the listener set here.
     */
    private void initTopCarList(RecyclerView recyclerView) {
        // 1 row, 4 columns, horizontal paging
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 4, 1);
        layoutManager.setPageListener(this);
        recyclerView.setLayoutManager(layoutManager);

        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // A RecyclerView holds one fling listener, so the snap helper is attached only when none
        // is set yet.
        if (recyclerView.getOnFlingListener() == null) {
            pageSnapHelper.attachToRecyclerView(recyclerView);
        }
        TopCarAdapter carAdapter = new TopCarAdapter(R.layout.item_top_car, mTopCarList);
        carAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (LoginActivity.getUserData(getActivity())) return;
            // The grid uses getId and getName of the hot car, not the brand fields used by the
            // main list.
            CarListActivity.startActivity(mTopCarList.get(position).getId() + "", mTopCarList.get(position).getName(), getActivity());
        });
        recyclerView.setAdapter(carAdapter);
    }

    //初始化banner
    private void initBanner(BannerViewPager<Drawable, BannerViewHolder> bannerView) {
        // The banner auto-plays every 2000 ms with an 800 ms page animation and a slider indicator
        // 4 to 15 dp wide with 4 dp gaps. It follows the fragment lifecycle and is built from
        // mBannerList.
        bannerView.setAutoPlay(true)
                .setScrollDuration(800)
                .setIndicatorStyle(4).setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(ConvertUtils.dp2px(4))
                .setIndicatorSliderWidth(ConvertUtils.dp2px(4), ConvertUtils.dp2px(15))
                .setOrientation(0)
                .setIndicatorSliderColor(mContext.getResources().getColor(R.color.colorGray_E9E9E9), mContext.getResources().getColor(R.color.colorWhite))
                .setInterval(2000)
                .setAdapter(new BannerAdapter())
                .setOnPageClickListener(position -> {
                    if (LoginActivity.getUserData(getActivity())) return;
                    // Page 0 opens messages and page 1 the car selection with -1; any other page,
                    // which with three images is page 2, opens the brand activity.
                    if (position == 0) {
                        //消息
                        startActivity(new Intent(getActivity(), AllMessageActivity.class));
                    } else if (position == 1) {
                        SelectCarListActivity.startActivity(getActivity(), -1);
                    } else {
                        startActivity(new Intent(getActivity(), CarBrandActivity.class));
                    }
                })
                .create(mBannerList);
    }


    /**
     * Page count changes need no action.
     */
    @Override
    public void onPageSizeChanged(int pageSize) {
    }

    @Override
    public void onPageSelect(int pageIndex) {
        // Lights the dot that matches the page: page 0 lights the first and page 1 the second, and
        // any other index leaves both unselected. The null checks cover calls made before the
        // header is bound.
        if (mSelectViewOne != null) {
            mSelectViewOne.setBackground(getResources().getDrawable(pageIndex == 0 ? R.drawable.item_car_header_select_view : R.drawable.item_car_header_cb_bg));
        }
        if (mSelectViewTwo != null) {
            mSelectViewTwo.setBackground(getResources().getDrawable(pageIndex == 1 ? R.drawable.item_car_header_select_view : R.drawable.item_car_header_cb_bg));
        }
    }

    /**
     * After the getUserData check, the city box opens the city picker with 1 and the search box
     * opens search with 1.
     */
    @OnClick({R.id.look_car_nav_bar_select_city_box, R.id.look_car_search_box})
    public void onViewClicked(View view) {
        if (LoginActivity.getUserData(getActivity())) return;
        switch (view.getId()) {
            case R.id.look_car_nav_bar_select_city_box:
                SelectCityActivity.startActivity(getActivity(), 1);
                break;
            case R.id.look_car_search_box:
                SearchActivity.startActivity(1, getActivity());
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
    }

    /**
     * Refreshes the city label on each resume, so a value saved under commonly_used_city while the
     * fragment was paused is shown. The null check covers resumes before the views are bound.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mNavBarSelectCityBox != null) {
            mNavBarSelectCityBox.setText(SPUtils.getInstance().getString("commonly_used_city", getResources().getString(R.string.Beijing)));
        }
    }

    /**
     * Stops the scroller so it does not keep scrolling after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAutoPollRecyclerView != null) {
            mAutoPollRecyclerView.stop();
        }
    }
}
