/*
 * Checks the favourites, browsing-history and orders screens, the all-messages screen and the
 * recommended-brands screen. Rows are saved straight into storage before the user logs in, so each
 * screen reads them when it starts. The pager_data extra picks the list: 0 is favourites, 1 is
 * history and 2 is orders. Other data comes from the StubServer that the base class starts, and
 * each check uses the base class's start, texts, row, await and click helpers.
 */
package com.albelio.fhzt;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.activity.AllMessageActivity;
import com.albelio.fhzt.activity.CarBrandActivity;
import com.albelio.fhzt.activity.CollectActivity;
import com.albelio.fhzt.bean.CarCollectBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 15-17: favourites / history / orders, all messages, recommended brands. */
public class CollectJobsTest extends JobTestSupport {

    /** Saves a row the way the car details screen does. */
    private static void save(int type, String userId, String carName, String seriesId, long time) {
        // The type matches the pager_data of the list that shows the row. The brand, icon, price
        // and classify fields are the same for every row, so a row is told apart by carName alone.
        CarCollectBean bean = new CarCollectBean();
        bean.type = type;
        bean.userId = userId;
        bean.carName = carName;
        bean.truckSeriesId = seriesId;
        bean.brandName = "一汽解放";
        bean.icon = "/img/s.png";
        bean.price = "35.8";
        bean.classifyId = 3;
        bean.time = time;
        // Only orders (type 2) carry an order number, built from the time, so time 1000 gives
        // "ord1000".
        bean.orderNum = type == 2 ? "ord" + time : null;
        bean.save();
    }

    /**
     * Reduces stored rows to their car names, so a check on storage reads as a plain list.
     */
    private static List<String> names(List<CarCollectBean> rows) {
        List<String> names = new ArrayList<>();
        for (CarCollectBean row : rows) {
            names.add(row.carName);
        }
        return names;
    }

    /**
     * The pagerData value decides the screen's title and which stored rows it lists.
     */
    private static <T extends Activity> T open(Class<T> type, int pagerData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pager_data", pagerData);
        return start(type, intent);
    }

    private static View row(Activity activity, int position) {
        // Scrolls to the row and waits for it, so a position off screen still yields its view.
        return row((RecyclerView) activity.findViewById(R.id.smart_refresh_recycler_view), position);
    }

    private static int rows(Activity activity) {
        // Counts adapter items rather than laid-out children, so rows off screen are included.
        return ((RecyclerView) activity.findViewById(R.id.smart_refresh_recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void collectScreensListTheUsersRowsAndCancelOrders() {
        save(0, "u15", "J6P 牵引车", "11", 1);
        save(1, "u15", "天龙 KL", "12", 2);
        save(2, "u15", "较早的订单", "13", 1000);
        save(2, "u15", "较新的订单", "14", 2000);
        // The other user has one row of each type. The counts below (1 favourite, 1 history row, 2
        // orders) hold only if each screen filters rows by the logged-in user.
        save(0, "other15", "别人的收藏", "15", 3);
        save(1, "other15", "别人的浏览", "16", 4);
        save(2, "other15", "别人的订单", "17", 3000);
        logIn("u15");

        CollectActivity favourites = open(CollectActivity.class, 0);
        assertEquals("我的收藏", texts(favourites.findViewById(R.id.nav_bar_title)).get(0));
        assertEquals(1, rows(favourites));
        // The saved price "35.8" is shown with a unit suffix, as "35.8万元".
        assertEquals(Arrays.asList("J6P 牵引车", "35.8万元"), texts(row(favourites, 0)));

        CollectActivity history = open(CollectActivity.class, 1);
        assertEquals("浏览历史", texts(history.findViewById(R.id.nav_bar_title)).get(0));
        assertEquals(1, rows(history));
        assertTrue(texts(row(history, 0)).contains("天龙 KL"));

        CollectActivity orders = open(CollectActivity.class, 2);
        assertEquals("全部订单", texts(orders.findViewById(R.id.nav_bar_title)).get(0));
        assertEquals(2, rows(orders));
        // Orders are listed newest first: time 2000 is at position 0 and time 1000 at position 1.
        assertTrue(texts(row(orders, 0)).contains("较新的订单"));
        assertTrue(texts(row(orders, 1)).contains("较早的订单"));
        // Cancelling removes the order from storage and from the list. The check waits for the
        // toast, because the list and storage are only checked after it appears.
        row(orders, 0).findViewById(R.id.item_order_cancel_order).performClick();
        await("the cancel", () -> "订单已取消".equals(toast()));
        // Only u15's older order is left: the cancelled one is gone and other15's order is not
        // returned.
        assertEquals(Arrays.asList("较早的订单"), names(CarCollectBean.findOrder()));
        assertEquals(1, rows(orders));
        assertTrue(texts(row(orders, 0)).contains("较早的订单"));

        click(orders, R.id.nav_bar_back_box);
        assertTrue(orders.isFinishing());
    }

    @Test
    public void allMessagesListTheHotData() {
        AllMessageActivity messages = start(AllMessageActivity.class);
        assertEquals("全部资讯", texts(messages.findViewById(R.id.nav_bar_title)).get(0));
        // The stub server's hot data has six entries, and the first and last are checked by title.
        assertEquals(6, rows(messages));
        assertEquals(Arrays.asList("解放J6P牵引车本月询价量居首"), texts(row(messages, 0)));
        assertEquals(Arrays.asList("纯电动轻卡城市路权继续扩大"), texts(row(messages, 5)));
    }

    @Test
    public void recommendedBrandsOpenTheirCarList() {
        CarBrandActivity brands = start(CarBrandActivity.class);
        assertEquals("推荐品牌", texts(brands.findViewById(R.id.nav_bar_title)).get(0));
        assertEquals(8, rows(brands));
        assertEquals("一汽解放", texts(row(brands, 0)).get(0));
        // The third brand (position 2) passes its id to CarListActivity as the string "2", not as
        // an int.
        row(brands, 2).performClick();
        Intent carList = nextStarted();
        assertEquals("com.albelio.fhzt.activity.CarListActivity", carList.getComponent().getClassName());
        assertEquals("2", carList.getStringExtra("brand_id"));
        assertEquals("中国重汽", carList.getStringExtra("brand_name"));
    }
}
