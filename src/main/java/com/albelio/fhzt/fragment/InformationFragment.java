/*
 * Shows the recommended news as a list with pull-to-refresh and load-more. Nothing is loaded until
 * the first lazyLoadShow. A refresh asks the presenter for the first page and load-more asks for
 * the next one. Every reply comes back through requestTalkList, which merges it into mTalkList and
 * rebinds the adapter. hideLoading stops both the refresh and the load-more indicator.
 */
package com.albelio.fhzt.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.albelio.fhzt.activity.SearchActivity;
import com.albelio.fhzt.activity.TalkDetailsActivity;
import com.albelio.fhzt.adapter.InformationAdapter;
import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.mvp.talk.TalkContract;
import com.albelio.fhzt.request.mvp.talk.TalkPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fendazo.utils.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: the recommended news, paged by TalkPresenter into the index cards of InformationAdapter.
 */
public class InformationFragment extends BaseMVPFragment<TalkPresenter> implements TalkContract.view,
        OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private InformationAdapter mInformationAdapter;
    /**
     * Kept so this fragment can make its own calls on the same presenter instance that
     * createPresenter hands to the base class.
     */
    private TalkPresenter mTalkPresenter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place, never reassigned.
     */
    private List<TalkBean> mTalkList = new ArrayList<>();
    /**
     * Copied from the latest reply; onLoadMore checks it before it asks for another page.
     */
    private boolean isHasMore;
    /**
     * Flips to true once, so only the first lazyLoadShow starts a request.
     */
    private boolean isLoaded;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_information;
    }

    @Override
    protected TalkPresenter createPresenter() {
        mTalkPresenter = new TalkPresenter();
        return mTalkPresenter;
    }

    @Override
    protected void initView() {
        View view = getView();
        // Opens the search screen with the argument 0.
        view.findViewById(R.id.information_search_box).setOnClickListener(v ->
                SearchActivity.startActivity(0, getActivity()));

        mSmartRefreshLayout = view.findViewById(R.id.information_refresh_layout);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.information_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mInformationAdapter = new InformationAdapter(R.layout.item_information, mTalkList, true);
        // Shown in place of the rows while mTalkList is empty.
        mInformationAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null));
        // position indexes mTalkList, the list the adapter shows.
        mInformationAdapter.setOnItemChildClickListener((adapter, v, position) ->
                TalkDetailsActivity.startActivity(GsonUtils.toJson(mTalkList.get(position)), getActivity()));
        recyclerView.setAdapter(mInformationAdapter);
    }

    /**
     * The first show loads page 1; later shows keep what is loaded.
     */
    @Override
    protected void lazyLoadShow() {
        if (!isLoaded) {
            isLoaded = true;
            mTalkPresenter.getTalkList(true);
        }
    }

    @Override
    protected void lazyLoadHide() {

    }

    @Override
    public void requestTalkList(BaseObjectBean<BaseListBean<TalkBean>> listBean) {
        // A null reply or null data leaves the list as it is, and this method does not stop the
        // indicators.
        if (listBean == null || listBean.getData() == null) {
            return;
        }
        // Page 1 replaces the list and later pages append to it.
        if (listBean.getData().getCurrentPage() == 1) {
            mTalkList.clear();
        }
        // For example, if page 2 arrives with hasMore false, the next pull-up only shows a toast
        // and sends no request.
        isHasMore = listBean.getData().isHasMore();
        // A null page list adds nothing, but a page 1 reply with a null list still leaves the list
        // cleared.
        if (listBean.getData().getList() != null) {
            mTalkList.addAll(listBean.getData().getList());
        }
        // The same list object is passed each time, so this rebinds the adapter to the merged
        // contents.
        mInformationAdapter.setNewData(mTalkList);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mTalkPresenter.getTalkList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!isHasMore) {
            // No request is sent, so the load-more spinner started by the pull has to be stopped
            // here.
            hideLoading();
            ToastUtils.showShort(getResources().getString(R.string.load_no_data));
        } else {
            mTalkPresenter.getTalkList(false);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onError(Object error) {
    }
}
