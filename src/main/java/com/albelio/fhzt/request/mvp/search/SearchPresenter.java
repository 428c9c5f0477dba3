/*
 * Runs both searches for an attached view. searchTalkData keeps a page counter across calls and
 * builds a query of ten items per page with the keyword, sending it with the user id read from
 * SPUtils preferences; a failed next-page load rolls the counter back. searchCarData sends a brand
 * name with fixed region codes and flattens the returned brands and sub-brands into one list,
 * reporting null whenever the reply holds no brands.
 */
package com.albelio.fhzt.request.mvp.search;

import com.blankj.utilcode.util.SPUtils;
import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.CarBrand2Bean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.view> implements SearchContract.presenter {


    /**
     * Paging state shared by every searchTalkData call; a new keyword must be sent with isRefresh
     * true, or it continues from the old page count.
     */
    private int page = 1;

    private SearchMode mode;

    public SearchPresenter() {
        mode = new SearchMode();
    }


    @Override
    public void searchTalkData(String keyword, boolean isRefresh) {
        // Without an attached view nothing is sent, and the page counter stays as it was.
        if (!isViewAttached())
            return;

        // A refresh restarts from page 1; otherwise the counter moves on, so when it stands at 3 a
        // next-page call asks for page 4.
        if (isRefresh) {
            page = 1;
        } else {
            // Incremented before the request; a failed load steps it back again.
            page++;
        }

        // A new map is built on each call, so keys from an earlier request never carry over into
        // this one.
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", 10);
        map.put("pageNumber", page);
        map.put("content", keyword);


        // The user id is read from preferences on each call, so a value stored after an earlier
        // search is used by the next one.
        mode.searchTalkData(
                SPUtils.getInstance().getString("userId"),
                map)
                .compose(RxThreadUtil.<BaseObjectBean<BaseListBean<TalkBean>>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<BaseObjectBean<BaseListBean<TalkBean>>>bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<BaseObjectBean<BaseListBean<TalkBean>>>() {
                    @Override
                    protected void onRequestSuccess(BaseObjectBean<BaseListBean<TalkBean>> data) {
                        mView.hideLoading();
                        mView.requestSearchTalkData(data);
                    }

                    @Override
                    protected void onRequestError(BaseObjectBean<BaseListBean<TalkBean>> data) {
                        // After a failed load of page 4 the counter returns to 3, so the next call
                        // asks for page 4 again. The error reply itself is still passed to the
                        // view.
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        mView.requestSearchTalkData(data);
                    }

                    @Override
                    protected void onNetWorkError() {
                        // The counter is rolled back the same way as for a server error, but the
                        // view gets onNetWorkError instead of a reply.
                        if (!isRefresh) page--;
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });
    }

    @Override
    public void searchCarData(String keyword) {
        if (!isViewAttached())
            return;

        Map<String, Object> map = new HashMap<>();
        // The region codes are fixed, so every brand search uses the same codes whatever the
        // caller passes.
        map.put("cityCode", "510100");
        map.put("provinceCode", "510000");
        map.put("brandName", keyword);

        mode.searchCarBrandData(map)
                .compose(RxThreadUtil.<NewBaseObjectBean<CarListBean<CarBrand2Bean>>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<NewBaseObjectBean<CarListBean<CarBrand2Bean>>>bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarListBean<CarBrand2Bean>>>() {
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarListBean<CarBrand2Bean>> data) {
                        mView.hideLoading();
                        // Each path that finds no brands reports null rather than an empty list: a
                        // null reply, null data, or an empty or missing list.
                        if (data == null) {
                            mView.requestSearchCarData(null);
                        } else {

                            if (data.getData() != null) {
                                if (data.getData().getList() != null && data.getData().getList().size() != 0) {
                                    List<CarBrandBean> beans = new ArrayList<>();
                                    for (int i = 0; i < data.getData().getList().size(); i++) {

                                        // A brand without sub-brands is added itself; a brand with
                                        // sub-brands is replaced by them. For a reply of A with no
                                        // sub-brands and B with B1 and B2, the list becomes A, B1,
                                        // B2, and B itself is not listed.
                                        if (data.getData().getList().get(i).getSubBrandList() == null ||
                                                data.getData().getList().get(i).getSubBrandList().size() == 0) {
                                            beans.add(new CarBrandBean(
                                                    data.getData().getList().get(i).getBrandId(),
                                                    data.getData().getList().get(i).getBrandName(),
                                                    data.getData().getList().get(i).getBrandLogoUrl()));
                                        } else {
                                            CarBrand2Bean bean = data.getData().getList().get(i);
                                            for (int j = 0; j < bean.getSubBrandList().size(); j++) {
                                                beans.add(new CarBrandBean(
                                                        bean.getSubBrandList().get(j).getBrandId(),
                                                        bean.getSubBrandList().get(j).getBrandName(),
                                                        bean.getSubBrandList().get(j).getBrandLogoUrl()));
                                            }
                                        }
                                    }
                                    // Every brand adds at least one entry, so the list reaching
                                    // the view here is never empty.
                                    mView.requestSearchCarData(beans);
                                } else {
                                    mView.requestSearchCarData(null);
                                }
                            } else {
                                mView.requestSearchCarData(null);
                            }
                        }
                    }

                    // A server error clears the results, the same as an answer without brands.
                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarListBean<CarBrand2Bean>> data) {
                        mView.hideLoading();
                        mView.requestSearchCarData(null);
                    }

                    // A network failure does not call requestSearchCarData, and the view only gets
                    // onNetWorkError.
                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });


    }

}
