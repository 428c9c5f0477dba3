package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.AssetsUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.CityAdapter;
import com.albelio.fhzt.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.albelio.fhzt.adapter.ViewHolder;
import com.albelio.fhzt.bean.CityBean;
import com.albelio.fhzt.bean.CityHeaderBean;
import com.albelio.fhzt.decoration.DividerItemDecoration;
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.fendazo.utils.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.nav_bar_back_box)
    RelativeLayout mNavBarBackBox;
    @BindView(R.id.nav_bar_title)
    TextView mNavBarTitle;
    @BindView(R.id.nav_bar_search_box)
    RelativeLayout mNavBarSearchBox;
    @BindView(R.id.suspension_index_bar_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.suspension_index_bar)
    IndexBar mSuspensionIndexBar;
    @BindView(R.id.suspension_index_bar_hint)
    TextView mSuspensionIndexBarHint;
    private CityAdapter mAdapter;
    private CityBean mCityListBean;//城市实体类
    private List<CityBean.ProvincesBean> mProvincesBeans = new ArrayList<>();//城市列表
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    private List<CityHeaderBean> mHeaderDatas = new ArrayList<>();//头部数据source
    private HeaderRecyclerAndFooterWrapperAdapter mHeaderAdapter;//加入头部
    /**
     * Shared by the index bar and the sticky-title decoration. It holds the header entry first and
     * the sorted cities after it, in the same order as the rows on screen.
     */
    private ArrayList<BaseIndexPinyinBean> mSourceDatas = new ArrayList<>();//数据源

    private static final int REQUEST_CODE = 200;
    /**
     * Callers compare the result code with this value to know that a city name was returned.
     */
    public static final int RESULT_CODE = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 打开城市选择页面，结果通过 onActivityResult 返回
     */
    public static void startActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("pager_data", type);
        // The int type is sent under "pager_data". The result reuses the key "pager_data", but
        // carries the chosen city name as a String.
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private void setIntentData(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("pager_data", cityName);
        // Returns the name with RESULT_CODE and closes the page, so the caller reads it in
        // onActivityResult.
        setResult(RESULT_CODE, intent);
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_city;
    }

    private void initClassifyData() {
        //配制选择数据
        mCityListBean = GsonUtils.fromJson(AssetsUtils.getAssetsData("city.json", mContext), CityBean.class);
        // When the parsed bean is null or lists no provinces, mProvincesBeans keeps its earlier
        // contents, which are empty on the first load.
        if (mCityListBean != null && mCityListBean.getProvinces() != null && mCityListBean.getProvinces().size() != 0) {
            mProvincesBeans.clear();
            mProvincesBeans.addAll(mCityListBean.getProvinces());
        }
        // Sorting happens in place on the list the adapter already holds, so the rows and
        // mSourceDatas come out in the same letter order.
        mSuspensionIndexBar.getDataHelper().sortSourceDatas(mProvincesBeans);

        mAdapter.setDatas(mProvincesBeans);
        // The header wrapper is notified instead of mAdapter, because the RecyclerView is attached
        // to the wrapper.
        mHeaderAdapter.notifyDataSetChanged();

        mSourceDatas.addAll(mProvincesBeans);
        mSuspensionIndexBar.setmSourceDatas(mSourceDatas)//设置数据
                .invalidate();
        // The decoration reads group titles from this same list, so it is set after the cities
        // have been appended.
        mDecoration.setmDatas(mSourceDatas);
    }

    @Override
    protected void initView() {
        mNavBarTitle.setText(getResources().getString(R.string.select_city));

        List<CityBean.ProvincesBean> provincesBeans = new ArrayList<>();
        // Falls back to the Beijing string resource when no commonly used city has been saved yet.
        // The list has exactly one entry, which onBindHeaderHolder reads at index 0.
        provincesBeans.add(new CityBean.ProvincesBean(SPUtils.getInstance().getString("commonly_used_city", getResources().getString(R.string.Beijing))));
        mHeaderDatas.add(new CityHeaderBean(provincesBeans, "定位城市", "定"));

        // The header is added first so that its place in mSourceDatas matches the header row at
        // the top of the list.
        mSourceDatas.addAll(mHeaderDatas);

        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter = new CityAdapter(mContext, mProvincesBeans, provincesBeansClick -> {
            /*传入了页面类型时，保存为常用城市*/
            if (getIntent().getIntExtra("pager_data", -1) != -1) {
                SPUtils.getInstance().put("commonly_used_city", provincesBeansClick.getName());
            }

            setIntentData(provincesBeansClick.getName());
        });

        mHeaderAdapter = new HeaderRecyclerAndFooterWrapperAdapter(mAdapter) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {
                // The object here is the CityHeaderBean given to setHeaderView, and only its first
                // city is shown.
                holder.setText(R.id.item_city_name, ((CityHeaderBean) o).getCityList().get(0).getName());

            }
        };
        // Registers the located-city header with its layout and data. This must happen before
        // getHeaderViewCount is read below.
        mHeaderAdapter.setHeaderView(1, R.layout.item_city, mHeaderDatas.get(0));

        mRecyclerView.setAdapter(mHeaderAdapter);
        mDecoration = new SuspensionDecoration(this, mSourceDatas)
                .setTitleFontSize(ConvertUtils.sp2px(18))
                .setColorTitleFont(mContext.getResources().getColor(android.R.color.black))
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());
        mRecyclerView.addItemDecoration(mDecoration);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL_LIST));

        // The hint view shows the pressed letter, and the index bar uses mManager to scroll the
        // list to that letter's row.
        mSuspensionIndexBar.setmPressedShowTextView(mSuspensionIndexBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager)//设置RecyclerView的LayoutManager
                .setHeaderViewCount(mHeaderAdapter.getHeaderViewCount() - mHeaderDatas.size());

        // Data loads last, after the adapter, decoration and index bar exist, because it pushes
        // the list into all three.
        initClassifyData();
    }

    @OnClick(R.id.nav_bar_back_box)
    public void onViewClicked() {
        // The back box only closes the page, so no result is set and the caller gets none.
        finish();
    }
}
