package com.albelio.fhzt;

import com.albelio.fhzt.bean.BaseListBean;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CarListBean;
import com.albelio.fhzt.bean.SelectCarBean;
import com.albelio.fhzt.bean.TalkBean;
import com.albelio.fhzt.request.base.BaseObjectBean;
import com.albelio.fhzt.request.base.NewBaseObjectBean;
import com.albelio.fhzt.request.mvp.car.select.SelectCarContract;
import com.albelio.fhzt.request.mvp.car.select.SelectCarPresenter;
import com.albelio.fhzt.request.mvp.search.SearchContract;
import com.albelio.fhzt.request.mvp.search.SearchPresenter;
import com.albelio.fhzt.request.mvp.talk.TalkContract;
import com.albelio.fhzt.request.mvp.talk.TalkPresenter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The paging rules of the list presenters and the brand search's flattening of sub-brands. */
public class ListRulesTest extends JobTestSupport {

    /** A view of the three list contracts that notes each reply. */
    private static class Replies implements SearchContract.view, TalkContract.view, SelectCarContract.view {
        private final List<String> mReplies = new ArrayList<>();

        /** The next reply: "page rows hasMore" of a news page, "page rows" of a car page, brand names. */
        String next() {
            await("a reply", () -> !mReplies.isEmpty());
            return mReplies.remove(0);
        }

        private void page(BaseObjectBean<BaseListBean<TalkBean>> bean) {
            BaseListBean<TalkBean> data = bean.getData();
            mReplies.add(data.getCurrentPage() + " " + data.getList().size() + " " + data.isHasMore());
        }

        @Override
        public void requestSearchTalkData(BaseObjectBean<BaseListBean<TalkBean>> bean) {
            page(bean);
        }

        @Override
        public void requestTalkList(BaseObjectBean<BaseListBean<TalkBean>> bean) {
            page(bean);
        }

        @Override
        public void requestCarList(NewBaseObjectBean<CarListBean<SelectCarBean>> data, int page) {
            mReplies.add(page + " " + data.getData().getList().size());
        }

        @Override
        public void requestSearchCarData(List<CarBrandBean> list) {
            if (list == null) {
                mReplies.add("null");
                return;
            }
            StringBuilder names = new StringBuilder();
            for (CarBrandBean brand : list) {
                names.append(brand.getBrandId()).append(' ').append(brand.getBrandName()).append(';');
            }
            mReplies.add(names.toString());
        }

        @Override
        public void onError(Object error) {
        }

        @Override
        public void onNetWorkError() {
            mReplies.add("network error");
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    }

    @Test
    public void refreshRestartsAtPageOneAndMoreAdvances() {
        Replies view = new Replies();
        SearchPresenter search = new SearchPresenter();
        search.attachView(view);
        search.searchTalkData("牵引车", true);
        assertEquals("1 10 true", view.next());
        search.searchTalkData("牵引车", false);
        assertEquals("2 3 false", view.next());
        search.searchTalkData("牵引车", true);
        assertEquals("1 10 true", view.next());

        TalkPresenter talk = new TalkPresenter();
        talk.attachView(view);
        talk.getTalkList(true);
        assertEquals("1 10 true", view.next());
        talk.getTalkList(false);
        assertEquals("2 10 true", view.next());
        talk.getTalkList(false);
        assertEquals("3 4 false", view.next());
        talk.getTalkList(true);
        assertEquals("1 10 true", view.next());

        // no hasMore here: pages go on past the last one, empty, until a refresh
        SelectCarPresenter select = new SelectCarPresenter();
        select.attachView(view);
        Map<String, Object> tractors = new HashMap<>();
        tractors.put("pageSize", 10);
        tractors.put("categoryId", 3);
        select.selectCar(tractors, true);
        assertEquals("1 10", view.next());
        select.selectCar(tractors, false);
        assertEquals("2 10", view.next());
        select.selectCar(tractors, false);
        assertEquals("3 9", view.next());
        select.selectCar(tractors, false);
        assertEquals("4 0", view.next());
        assertEquals(4, tractors.get("pageNo"));
        select.selectCar(tractors, true);
        assertEquals("1 10", view.next());
    }

    @Test
    public void brandSearchFlattensSubBrands() {
        Replies view = new Replies();
        SearchPresenter search = new SearchPresenter();
        search.attachView(view);
        search.searchCarData("重汽");
        assertEquals("12 北奔重汽;112 豪沃;113 汕德卡;114 豪瀚;", view.next());
        search.searchCarData("东风");
        assertEquals("103 乘龙;101 东风天龙;102 东风天锦;", view.next());
        search.searchCarData("无此品牌");
        assertEquals("null", view.next());
    }
}
