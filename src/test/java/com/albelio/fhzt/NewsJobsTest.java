/*
 * Tests brand and news search, the paged information feed and the news detail page against the
 * server's fixed data. It reuses CarJobsTest helpers to open activities, wait for list rows and
 * tap a row by its text. Paging is checked by item counts after each scroll to the end: 10 per
 * page, then a no-more-data toast that repeats on every further request. The pull-to-refresh and
 * failed load-more behaviour is checked through pullThenRetryFailedLoadMore, given the page-one
 * count and the count after the next page.
 */
package com.albelio.fhzt;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.activity.CarListActivity;
import com.albelio.fhzt.activity.SearchActivity;
import com.albelio.fhzt.activity.TalkDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.albelio.fhzt.CarJobsTest.awaitRows;
import static com.albelio.fhzt.CarJobsTest.open;
import static com.albelio.fhzt.CarJobsTest.opened;
import static com.albelio.fhzt.CarJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 21-23: search, the information feed, news details. */
public class NewsJobsTest extends JobTestSupport {
    private static final String NEWS_1 = "一汽解放J6P国六牵引车上市，搭载锡柴550马力发动机，官方称整车油耗较上代有所降低。";
    private static final String NEWS_2 = "东风天龙KL 520马力国六牵引车开启团购，首批用户可享延长质保。";

    /**
     * Fires IME_ACTION_SEARCH through onEditorAction, which reaches the input's editor action
     * listener as the keyboard's search key would. An empty keyword is sent the same way to check
     * the refusal toast.
     */
    private static void search(EditText input, String keyword) {
        input.setText(keyword);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchBrandsAndNews() throws Exception {
        // Type 1 opens the brand search; type 0 below opens the news search.
        SearchActivity brands = open(SearchActivity.class, a -> SearchActivity.startActivity(1, a));
        EditText input = brands.findViewById(R.id.search_nav_bar_input);
        search(input, "");
        assertEquals("请输入搜索内容", toast());
        // a brand without sub-brands stands for itself, one with them only through them
        search(input, "重汽");
        RecyclerView rows = brands.findViewById(R.id.smart_refresh_recycler_view);
        awaitRows(rows, "北奔重汽", "豪沃", "汕德卡", "豪瀚");
        assertEquals(4, rows.getAdapter().getItemCount());
        tap(rows, "汕德卡");
        CarListActivity cars = opened(CarListActivity.class);
        // The tapped sub-brand becomes the car list's title, and its rows are grouped by truck
        // type.
        assertEquals("汕德卡", text(cars, R.id.nav_bar_title));
        awaitRows(cars.findViewById(R.id.car_list_recycler_view), "牵引车", "汕德卡C7H 牵引车");
        // A keyword with no match must replace the earlier rows with the single empty-data row.
        search(input, "无此品牌");
        await("no brand found", () -> Collections.singletonList("暂无数据").equals(texts(rows)));
        // Cancel must clear the input.
        click(brands, R.id.search_nav_bar_cancel);
        assertEquals("", input.getText().toString());

        SearchActivity news = open(SearchActivity.class, a -> SearchActivity.startActivity(0, a));
        EditText newsInput = news.findViewById(R.id.search_nav_bar_input);
        search(newsInput, "牵引车");
        RecyclerView found = news.findViewById(R.id.smart_refresh_recycler_view);
        awaitRows(found, NEWS_1);
        // 13 items hold the keyword: a page of 10, then 3, then nothing more
        assertEquals(10, found.getAdapter().getItemCount());
        scrollToEnd(found);
        await("page two", () -> found.getAdapter().getItemCount() == 13);
        scrollToEnd(found);
        assertEquals("没有更多数据了", toast());
        // asked again at the end, it says so again
        int shown = ShadowToast.shownToastCount();
        scrollToEnd(found);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // a pull starts again at page one and stops its spinner; a failed load-more is asked for again
        pullThenRetryFailedLoadMore(news.findViewById(R.id.smart_refresh_layout), found, 10, 13);
        tap(found, NEWS_2);
        assertEquals(NEWS_2, text(opened(TalkDetailsActivity.class), R.id.talk_detail_content));
        click(news, R.id.search_nav_bar_cancel);
        // After cancel the list shows only the empty-data row again.
        assertEquals(Collections.singletonList("暂无数据"), texts(found));
    }

    @Test
    public void informationTabPagesRecommendedNews() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_information_rb);
        RecyclerView rows = main.findViewById(R.id.information_recycler_view);
        awaitRows(rows, NEWS_1, NEWS_2);
        assertEquals(10, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        // The feed holds 24 items: 10 on page one, 20 after page two, 24 after page three, then
        // the toast.
        await("page two", () -> rows.getAdapter().getItemCount() == 20);
        scrollToEnd(rows);
        await("page three", () -> rows.getAdapter().getItemCount() == 24);
        scrollToEnd(rows);
        assertEquals("没有更多数据了", toast());
        // a pull starts again at page one; a failed load-more is asked for again by the next one
        pullThenRetryFailedLoadMore(main.findViewById(R.id.information_refresh_layout), rows, 10, 20);

        tap(rows, NEWS_2);
        assertEquals(NEWS_2, text(opened(TalkDetailsActivity.class), R.id.talk_detail_content));
        click(main, R.id.information_search_box);
        // The search box on this tab must open the search screen in news mode.
        assertTrue(opened(SearchActivity.class).isSearchTalk);
    }

    @Test
    public void newsDetailsShowContentAndPicture() {
        // The item JSON is built by hand with a picture url on the test server, so the detail page
        // can load a real image. publishTime is in epoch milliseconds.
        String item = "{\"content\":\"" + NEWS_1 + "\",\"picture\":\"" + server.url() + "/img/news/1.png\","
                + "\"publishTime\":1598581200000,\"browserCount\":3265}";
        TalkDetailsActivity details = open(TalkDetailsActivity.class, a -> TalkDetailsActivity.startActivity(item, a));
        assertEquals("资讯详情", text(details, R.id.nav_bar_title));
        assertEquals(NEWS_1, text(details, R.id.talk_detail_content));
        ImageView picture = details.findViewById(R.id.talk_detail_img);
        // The picture loads asynchronously, so the drawable is awaited.
        await("the picture", () -> picture.getDrawable() != null);
        click(details, R.id.nav_bar_back_box);
        assertTrue(details.isFinishing());
    }
}
