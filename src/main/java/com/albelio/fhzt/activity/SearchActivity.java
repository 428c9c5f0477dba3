/*
 * Searches either talk items or car brands with the keyword typed in the top bar, and shows the
 * results in one list. The launch extra set in startActivity fixes the mode for the life of the
 * screen, and initView builds only the matching adapter. The keyboard's Search action or a
 * pull-to-refresh calls requestSearchData, which asks SearchPresenter. Its answer comes back
 * through requestSearchTalkData or requestSearchCarData, which rewrite the shared lists the
 * adapters display. Talk results are paged, with isHasMore gating load-more, while car results
 * replace the list whole; clearing the input or pressing cancel empties the active list.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.adapter.CarAdapter;
import com.albelio.fhzt.adapter.InformationAdapter;
import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.search.SearchContract;
import com.albelio.fhzt.request.mvp.search.SearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fendazo.utils.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 **/

public class SearchActivity extends BaseMVPActivity<SearchPresenter> implements SearchContract.view,
        OnRefreshLoadMoreListener {

    @BindView(R.id.search_nav_bar_input)
    EditText mSearchNavBarInput;
    @BindView(R.id.search_nav_bar_cancel)
    TextView mSearchNavBarCancel;

    @BindView(R.id.smart_refresh_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 刷新对象
     */
    private RefreshLayout mRefreshLayout;
    /**
     * 页面进入类型(false=车 或 true=资讯)
     */
    public boolean isSearchTalk = false;

    /**
     * 资讯适配器
     */
    private InformationAdapter mInformationAdapter;

    /**
     * 车品牌适配器
     */
    private CarAdapter mCarBrandAdapter;
    /** ******************************** 接口 ************************************** */
    private SearchPresenter mSearchPresenter;

    /**
     * 资讯数据
     */
    public List<TalkBean> mTalkList = new ArrayList<>();
    /**
     * 搜索车品牌 数据
     */
    public List<CarBrandBean> mCarBrandBeanList = new ArrayList<>();
    /**
     * 是否有更多数据
     */
    private boolean isHasMore;


    /**
     * type selects the mode read back in initView: 0 means talk search, and any other value means
     * car brand search.
     */
    public static void startActivity(int type, Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("pager_data", type);
        activity.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra also reads as 0, so a launch without this extra opens talk search. For
        // example, type 1 gives false and sets up the car brand adapter.
        isSearchTalk = getIntent().getIntExtra("pager_data", 0) == 0;
        // 刷新监听
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        // 搜索输入框内容监听
        mSearchNavBarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a fully empty field clears the results. Deleting part of the keyword leaves
                // the last results on screen until a new search runs.
                if (editable.toString().length() == 0) {
                    if (isSearchTalk) {
                        mTalkList.clear();
                        if (mInformationAdapter != null) {
                            mInformationAdapter.setNewData(mTalkList);
                        }
                    } else {
                        mCarBrandBeanList.clear();
                        if (mCarBrandAdapter != null) {
                            mCarBrandAdapter.setNewData(mCarBrandBeanList);
                        }
                    }
                }
            }
        });
        // Only the keyboard's Search action is consumed. Returning false for other actions leaves
        // them to default handling.
        mSearchNavBarInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchData();
                return true;
            }
            return false;
        });

        // 内容适配
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        if (isSearchTalk) {
            // 设置资讯适配器
            mInformationAdapter = new InformationAdapter(R.layout.item_information, mTalkList, false);
            mInformationAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
            // position indexes mTalkList, the same list the adapter was given, so the clicked row
            // and the bean sent as JSON stay in step.
            mInformationAdapter.setOnItemChildClickListener((adapter, view, position) ->
                    // 跳转详情页面
                    TalkDetailsActivity.startActivity(GsonUtils.toJson(mTalkList.get(position)), SearchActivity.this));
            mRecyclerView.setAdapter(mInformationAdapter);
        } else {
            // 设置车品牌适配器
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRecyclerView.setLayoutManager(layoutManager);
            mCarBrandAdapter = new CarAdapter(R.layout.item_car, mCarBrandBeanList);
            mCarBrandAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
            // The numeric brand id becomes a string by joining it with an empty string, and is
            // passed along with the brand name.
            mCarBrandAdapter.setOnItemChildClickListener((adapter, view, position) ->
                    // 跳转车列表页面
                    CarListActivity.startActivity(mCarBrandBeanList.get(position).getBrandId() + "", mCarBrandBeanList.get(position).getBrandName(), SearchActivity.this));
            mRecyclerView.setAdapter(mCarBrandAdapter);
        }
    }

    private void searchData() {
        // Only an exactly empty keyword is refused; a keyword made only of spaces is still sent.
        if (mSearchNavBarInput.getText().toString().equals("")) {
            ToastUtils.showShort(getResources().getString(R.string.input_search_data));
        } else {
            requestSearchData(true);
        }
    }

    private void requestSearchData(boolean isRefresh) {
        // Without a presenter the request is dropped silently. Car search ignores isRefresh
        // because its results are not paged.
        if (mSearchPresenter != null)
            if (isSearchTalk) {
                mSearchPresenter.searchTalkData(mSearchNavBarInput.getText().toString(), isRefresh);
            } else {
                mSearchPresenter.searchCarData(mSearchNavBarInput.getText().toString());
            }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_saearch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler through
        // SearchActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.search_nav_bar_back_box, R.id.search_nav_bar_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_nav_bar_back_box:
                finish();
                break;
            case R.id.search_nav_bar_cancel:
                cancelData();
                break;
        }
    }

    /**
     * 清空搜索数据
     */
    private void cancelData() {
        // The active list is also cleared directly here, so the result does not rely only on the
        // text watcher above.
        if (mSearchNavBarInput != null) {
            mSearchNavBarInput.setText("");
        }
        if (isSearchTalk) {
            mTalkList.clear();
            if (mInformationAdapter != null) {
                mInformationAdapter.setNewData(mTalkList);
            }
        } else {
            mCarBrandBeanList.clear();
            if (mCarBrandAdapter != null) {
                mCarBrandAdapter.setNewData(mCarBrandBeanList);
            }
        }
    }


    /* ************************** 相应接口回调 ***************************** */

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // mRefreshLayout is recorded in onRefresh and onLoadMore, so until the first pull or
        // load-more this call does nothing; it ends whichever of the two is running.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Object o) {
    }

    @Override
    public void requestSearchTalkData(BaseObjectBean<BaseListBean<TalkBean>> baseObjectBean) {
        if (baseObjectBean == null) {
            return;
        }
        if (baseObjectBean.getData() != null) {
            // Page 1 replaces the list and later pages append to it. For example, page 1 with 10
            // items leaves 10 rows, and page 2 with 10 more leaves 20. isHasMore comes from each
            // response so onLoadMore knows whether to ask again.
            if (baseObjectBean.getData().getCurrentPage() == 1) {
                mTalkList.clear();
            }
            isHasMore = baseObjectBean.getData().isHasMore();
            if (baseObjectBean.getData().getList() != null && baseObjectBean.getData().getList().size() != 0)
                mTalkList.addAll(baseObjectBean.getData().getList());
        }
        // The adapter is refreshed even when data is null, which leaves the current rows
        // unchanged.
        if (mInformationAdapter != null) {
            mInformationAdapter.setNewData(mTalkList);
        }
    }

    @Override
    public void requestSearchCarData(List<CarBrandBean> list) {
        // Each car answer replaces the previous results. A null list leaves the list empty, so the
        // adapter shows its empty view.
        mCarBrandBeanList.clear();
        if (list != null) {
            mCarBrandBeanList.addAll(list);
        }
        if (mCarBrandAdapter != null) {
            mCarBrandAdapter.setNewData(mCarBrandBeanList);
        }
    }

    @Override
    protected SearchPresenter createPresenter() {
        // The presenter is also kept in mSearchPresenter so requestSearchData can call its search
        // methods directly.
        mSearchPresenter = new SearchPresenter();
        return mSearchPresenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more acts only in talk mode. When the last response said there are no more pages,
        // it calls hideLoading and shows a toast instead of sending a request.
        this.mRefreshLayout = refreshLayout;
        if (isSearchTalk) {
            if (!isHasMore) {
                hideLoading();
                ToastUtils.showShort(getResources().getString(R.string.load_no_data));
            } else {
                requestSearchData(false);
            }
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout is remembered so hideLoading can end this refresh once the presenter
        // answers. The request is sent with isRefresh true.
        this.mRefreshLayout = refreshLayout;
        requestSearchData(true);
    }
}
