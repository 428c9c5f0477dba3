/*
 * Loads car and brand rankings for the attached view. Each public method returns early when no
 * view is attached. It fills a parameter map with fixed paging and location values plus the
 * caller's filters, gets the Observable from RankCarMode, applies thread scheduling and lifecycle
 * binding, and subscribes. On success the view gets the wrapped list, on a server-reported error
 * it gets null, and on a network failure onNetWorkError is called. Every callback hides the
 * loading indicator first.
 */
package com.albelio.fhzt.request.mvp.car.rank;

import com.albelio.fhzt.bean.CarBean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.base.RequestSubscribe;
import com.albelio.fhzt.request.base.RxLifeCycleUtils;
import com.albelio.fhzt.request.base.RxThreadUtil;
import com.fendazo.utils.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class RankCarPresenter extends BasePresenter<RankCarContract.view> implements RankCarContract.presenter {
    private RankCarMode mode = new RankCarMode();

    @Override
    public void getRankCar(int categoryType, int type) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        // Only the first page of 20 entries is requested, for a fixed city, province and dayKey;
        // only categoryType and rankingType vary with the caller.
        map.put("categoryType", categoryType);
        // cityCode is boxed as an Integer while provinceCode stays a String; the map holds Object
        // values, so both types are accepted.
        map.put("cityCode", 510100);
        map.put("dayKey", 202008);
        map.put("pageId", 1);
        map.put("pageSize", 20);
        map.put("provinceCode", "510000");
        // Among the parameters, a rankingContent of 1 rather than 2 and the presence of
        // categoryType set this request apart from getRankBrand.
        map.put("rankingContent", 1);
        map.put("rankingType", type);
        mode.getRankCar(map)
                .compose(RxThreadUtil.<NewBaseObjectBean<CarListBean<CarBean>>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<NewBaseObjectBean<CarListBean<CarBean>>>bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarListBean<CarBean>>>() {
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarListBean<CarBean>> objectBean) {
                        mView.hideLoading();
                        mView.requestCarList(objectBean);
                    }

                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarListBean<CarBean>> objectBean) {
                        mView.hideLoading();
                        // A server-reported error reaches the view's car list as null.
                        mView.requestCarList(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });

    }

    @Override
    public void getRankBrand(int type) {
        if (!isViewAttached()) return;
        Map<String, Object> map = new HashMap<>();
        map.put("cityCode", 510100);
        map.put("dayKey", 202008);
        map.put("pageId", 1);
        map.put("pageSize", 20);
        map.put("provinceCode", "510000");
        map.put("rankingContent", 2);
        map.put("rankingType", type);

        // Runs the same pipeline as getRankCar, but the results go to requestBrandList.
        mode.getRankBrand(map)
                .compose(RxThreadUtil.<NewBaseObjectBean<CarListBean<CarBrandBean>>>rxObservableSchedulerHelper())
                .compose(RxLifeCycleUtils.<NewBaseObjectBean<CarListBean<CarBrandBean>>>bindToLifecycle(mView))
                .subscribe(new RequestSubscribe<NewBaseObjectBean<CarListBean<CarBrandBean>>>() {
                    @Override
                    protected void onRequestSuccess(NewBaseObjectBean<CarListBean<CarBrandBean>> objectBean) {
                        mView.hideLoading();
                        mView.requestBrandList(objectBean);
                    }

                    @Override
                    protected void onRequestError(NewBaseObjectBean<CarListBean<CarBrandBean>> objectBean) {
                        mView.hideLoading();
                        // A null result tells the view that the brand request failed.
                        mView.requestBrandList(null);
                    }

                    @Override
                    protected void onNetWorkError() {
                        mView.hideLoading();
                        mView.onNetWorkError();
                    }
                });

    }
}
