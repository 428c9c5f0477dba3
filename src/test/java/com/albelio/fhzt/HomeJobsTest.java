/*
 * Drives the main screen's four tabs, the look-car home (brand list with a letter index and sticky
 * letter titles, banner, hot-data ticker, hot cars), the city picker and the message tab, and
 * unit-tests the header and footer wrapper adapter. Most tests begin with home(), which waits
 * until the brand header is built from the stub server's data. Entry points are checked with
 * assertGated: each tap is made logged out, expecting LoginActivity, then logged in, expecting the
 * named screen, both compared as the string opened() builds. Checks that depend on timing move the
 * main looper's clock forward with idleFor.
 */
package com.albelio.fhzt;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.albelio.fhzt.activity.SelectCityActivity;
import com.albelio.fhzt.adapter.CarAdapter;
import com.albelio.fhzt.adapter.CityAdapter;
import com.albelio.fhzt.adapter.HeaderRecyclerAndFooterWrapperAdapter;
import com.albelio.fhzt.adapter.ViewHolder;
import com.albelio.fhzt.bean.CarBrandBean;
import com.albelio.fhzt.bean.CityBean;
import com.albelio.fhzt.fragment.MessageFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4-6 and 14: main tabs, look-car home, choosing a city, message tab; the city list's adapter. */
public class HomeJobsTest extends JobTestSupport {

    /** Simple name of the started screen and its extras, e.g. "CollectActivity pager_data=1". */
    private static String opened() {
        // Returns null when nothing was started, so an expected screen that never opens fails the
        // assertEquals with null rather than throwing.
        Intent intent = nextStarted();
        if (intent == null) {
            return null;
        }
        // The regex strips everything up to the last dot, so
        // "com.albelio.fhzt.activity.CollectActivity" becomes "CollectActivity".
        StringBuilder sb = new StringBuilder(intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        if (intent.getExtras() != null) {
            // The TreeSet sorts the extra keys, so the string does not depend on bundle order,
            // e.g. "brand_id=1 brand_name=一汽解放".
            for (String key : new TreeSet<>(intent.getExtras().keySet())) {
                sb.append(' ').append(key).append('=').append(intent.getExtras().get(key));
            }
        }
        return sb.toString();
    }

    /** Each tap opens login without a user, and its screen with one. */
    private static void assertGated(Runnable[] taps, String... screens) {
        // Taps and screens are paired by index, so screens must hold at least as many entries as
        // taps.
        for (int i = 0; i < taps.length; i++) {
            // Removing userId before each tap makes the app treat the user as logged out again,
            // even after the previous round logged in.
            SPUtils.getInstance().remove("userId");
            taps[i].run();
            shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes the next click after this
            assertEquals("tap " + i, "LoginActivity", opened());
            logIn("7");
            taps[i].run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("tap " + i, screens[i], opened());
        }
    }

    private static MainActivity home() {
        MainActivity main = start(MainActivity.class);
        // The header box exists only once the home list has been filled, so waiting for it ensures
        // the brand rows and header views are present.
        await("the brand list", () -> main.findViewById(R.id.item_car_header_box) != null);
        return main;
    }

    private static void idleFor(long ms) {
        // Moves the looper clock forward, which runs delayed posts such as the ticker's automatic
        // scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void mainTabsShowTheirPagesLazily() {
        MainActivity main = home();
        List<String> tabs = texts(main.findViewById(R.id.main_rg));
        assertEquals(Arrays.asList("看车", "资讯", "消息", "我的"), tabs);
        ViewPager pager = main.findViewById(R.id.main_view_pager);
        assertEquals(0, pager.getCurrentItem());
        // The message page exists but has not been shown: its nav bar is untouched.
        View messageBack = null;
        // The pager holds the message page's fragment before it is shown, so its view can be
        // looked up here.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MessageFragment) {
                messageBack = page.getView().findViewById(R.id.nav_bar_back_box);
            }
        }
        assertEquals(View.VISIBLE, messageBack.getVisibility());

        RecyclerView ticker = main.findViewById(R.id.item_car_header_auto_poll_recycler_View);
        // A one-element array lets the anonymous listener add to the count; a captured local
        // variable could not be changed.
        int[] scrolls = new int[1];
        ticker.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolls[0]++;
            }
        });
        idleFor(200);
        assertTrue("ticker runs on the shown home", scrolls[0] > 0);

        click(main, R.id.main_message_rb);
        assertEquals(2, pager.getCurrentItem());
        // Showing the message page hides its back box, which was still VISIBLE before the tab was
        // chosen.
        assertEquals(View.INVISIBLE, messageBack.getVisibility());
        // The count is reset first, so only scrolls made while home is hidden are counted.
        scrolls[0] = 0;
        idleFor(200);
        assertEquals("ticker stops while home is hidden", 0, scrolls[0]);

        click(main, R.id.main_mine_rb);
        assertEquals(3, pager.getCurrentItem());
        click(main, R.id.main_information_rb);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.main_look_car_rb);
        assertEquals(0, pager.getCurrentItem());
        idleFor(200);
        assertTrue("ticker runs again", scrolls[0] > 0);
    }

    @Test
    public void lookCarHomeListsBrandsWithIndexAndHeader() {
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.suspension_index_bar_recycler_view);
        List<CarBrandBean> rows = ((CarAdapter) list.getAdapter()).getData();
        // The first two rows are headers of kinds 1 and 2; brands start at index 2.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(rows.get(0).isHeader(), rows.get(1).isHeader()));
        List<String> names = new ArrayList<>();
        String last = "";
        for (CarBrandBean brand : rows.subList(2, rows.size())) {
            names.add(brand.getBrandName());
            // Each brand's index tag is its first letter, and the pinyin never decreases down the
            // list.
            assertEquals(brand.getBrandName(), brand.getBrandFirstChar(), brand.getBaseIndexTag());
            assertTrue(brand.getBrandName(), brand.getBaseIndexPinyin().compareTo(last) >= 0);
            last = brand.getBaseIndexPinyin();
        }
        // 25 brands run from 北奔重汽 under B to 中国重汽 under Z.
        assertEquals(25, names.size());
        assertEquals("北奔重汽", names.get(0));
        assertEquals("中国重汽", names.get(24));

        // Header: three banner pages, the hot-data ticker, the hot cars and their two page dots.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.item_car_header_banner_view_pager)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.item_car_header_auto_poll_recycler_View)).contains("解放J6P牵引车本月询价量居首"));
        RecyclerView topCars = main.findViewById(R.id.item_car_header_recycler_view);
        assertEquals(Arrays.asList("一汽解放", "东风商用车", "中国重汽", "陕汽重卡"), texts(topCars).subList(0, 4));
        int blue = main.getResources().getColor(R.color.colorBlue);
        View dotOne = main.findViewById(R.id.item_car_header_select_one);
        View dotTwo = main.findViewById(R.id.item_car_header_select_two);
        assertEquals(blue, ((GradientDrawable) dotOne.getBackground()).getColor().getDefaultColor());
        // Position 7 lies on the second hot-car page, so the second dot turns blue and the first
        // loses the colour.
        topCars.scrollToPosition(7);
        await("second hot-car page", () -> ((GradientDrawable) dotTwo.getBackground()).getColor().getDefaultColor() == blue);
        assertFalse(((GradientDrawable) dotOne.getBackground()).getColor().getDefaultColor() == blue);
        assertTrue(texts(topCars).contains("上汽红岩"));
        ImageView hotLeft = main.findViewById(R.id.item_car_header_hot_box_left_img);
        ImageView hotRight = main.findViewById(R.id.item_car_header_hot_box_right_img);
        await("the hot-box pictures", () -> hotLeft.getDrawable() != null && hotRight.getDrawable() != null);

        // The index bar holds the letters in use: pressing the last (Z) jumps to its brand.
        View bar = main.findViewById(R.id.suspension_index_bar);
        TextView hint = main.findViewById(R.id.suspension_index_bar_hint);
        // A press at height − 1 lands on the bar's last letter, Z; x = 5 keeps it inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, bar.getHeight() - 1, 0));
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Z", hint.getText().toString());
        // 中国重汽 is brand 24, and the two headers before it place it at adapter position 26.
        await("the Z brand", () -> list.findViewHolderForAdapterPosition(26) != null);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, bar.getHeight() - 1, 0));
        assertEquals(View.GONE, hint.getVisibility());
        // Sticky letters: a title above the first brand of each letter only.
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        assertTrue(manager.getTopDecorationHeight(row(list, 26)) > 0);   // 中国重汽, Z
        assertTrue(manager.getTopDecorationHeight(row(list, 23)) > 0);   // 一汽解放, first Y
        assertEquals(0, manager.getTopDecorationHeight(row(list, 24)));  // 依维柯, Y again
    }

    @Test
    public void lookCarEntriesAreGatedAndOpenTheirScreens() {
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.suspension_index_bar_recycler_view);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.item_car_header_banner_view_pager)).getChildAt(0);
        RecyclerView topCars = main.findViewById(R.id.item_car_header_recycler_view);
        RecyclerView ticker = main.findViewById(R.id.item_car_header_auto_poll_recycler_View);
        List<Runnable> taps = new ArrayList<>();
        // The order of these ids must match the first eight expected screens passed to
        // assertGated.
        for (int id : new int[]{R.id.look_car_nav_bar_select_city_box, R.id.look_car_search_box,
                R.id.item_car_header_motor_tractor_box, R.id.item_car_header_van_box, R.id.item_car_header_select_car_box,
                R.id.item_car_header_zhuanqian_box, R.id.item_car_header_hot_box_left, R.id.item_car_header_hot_box_right}) {
            taps.add(() -> main.findViewById(id).performClick());
        }
        // The ticker's first visible child stands for a hot-data message.
        taps.add(() -> ticker.getChildAt(0).findViewById(R.id.item_look_car_message_box).performClick());
        for (int page = 0; page < 3; page++) {
            // The loop variable is copied because the lambda needs an effectively final value.
            int p = page;
            taps.add(() -> {
                // Jumps without animation, then waits until that page has been laid out at its
                // offset.
                banner.setCurrentItem(p, false);
                await("banner page " + p, () -> banner.getChildCount() > 0 && pageAt(banner, p) != null);
                pageAt(banner, p).performClick();
            });
        }
        taps.add(() -> topCars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_top_car_box).performClick());
        // Row 2 is the first brand, 北奔重汽, just after the two headers.
        taps.add(() -> row(list, 2).findViewById(R.id.item_car_box).performClick());
        // There are 14 taps (8 ids, the ticker, 3 banner pages, a hot car and a brand) and 14
        // screens in the same order.
        assertGated(taps.toArray(new Runnable[0]),
                "SelectCityActivity pager_data=1", "SearchActivity pager_data=1",
                "SelectCarListActivity categoryId=3", "SelectCarListActivity categoryId=4",
                "SelectCarListActivity categoryId=-1", "HotCarActivity",
                "CarDetailsActivity brand_name=一汽解放 series_id=50", "CarDetailsActivity brand_name=东风商用车 series_id=565",
                "AllMessageActivity",
                "AllMessageActivity", "SelectCarListActivity categoryId=-1", "CarBrandActivity",
                "CarListActivity brand_id=1 brand_name=一汽解放", "CarListActivity brand_id=12 brand_name=北奔重汽");
    }

    /**
     * Finds the page whose left edge is at position × pager width, e.g. page 2 of a 1080-wide
     * pager is at 2160. It returns null until the pager has been measured, so callers keep
     * waiting.
     */
    private static View pageAt(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (pager.getWidth() > 0 && page.getLeft() == position * pager.getWidth()) {
                return page;
            }
        }
        return null;
    }

    @Test
    public void chosenCityIsStoredReturnedAndShownOnHome() {
        // The controller is kept so that pause and resume can be driven later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        await("the home", () -> main.findViewById(R.id.item_car_header_box) != null);
        TextView label = main.findViewById(R.id.look_car_nav_bar_select_city_box);
        // With the preferences cleared, home shows 北京市 before any city is chosen.
        assertEquals("北京市", label.getText().toString());
        logIn("7");
        click(main, R.id.look_car_nav_bar_select_city_box);
        // The city picker is started for a result, so its intent is taken from the activity and
        // the screen is started by hand.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCityActivity cities = start(SelectCityActivity.class, intent);

        RecyclerView list = cities.findViewById(R.id.suspension_index_bar_recycler_view);
        // The sorted cities are read from the activity's private field by reflection.
        List<CityBean.ProvincesBean> rows = ReflectionHelpers.getField(cities, "mProvincesBeans");
        assertEquals(52, rows.size());
        String last = "";
        for (CityBean.ProvincesBean city : rows) {
            assertTrue(city.getName(), city.getBaseIndexPinyin().compareTo(last) >= 0);
            // A city's tag is the first letter of its pinyin.
            assertEquals(city.getBaseIndexPinyin().substring(0, 1), city.getBaseIndexTag());
            last = city.getBaseIndexPinyin();
        }
        // Position 0 holds one row showing 北京市 ahead of the cities, so the city at index i in the
        // list sits at adapter position i + 1.
        assertEquals(Arrays.asList("北京市"), texts(row(list, 0)));
        int chengdu = 1 + rows.indexOf(rows.stream().filter(c -> c.getName().equals("成都")).findFirst().get());
        row(list, chengdu).performClick();

        // Choosing a city stores it, finishes the picker with RESULT_CODE and returns the name in
        // pager_data.
        assertEquals("成都", SPUtils.getInstance().getString("commonly_used_city"));
        assertTrue(cities.isFinishing());
        assertEquals(SelectCityActivity.RESULT_CODE, shadowOf(cities).getResultCode());
        assertEquals("成都", shadowOf(cities).getResultIntent().getStringExtra("pager_data"));
        // Pausing and resuming home makes it read the stored city again, so the label changes
        // without the result being delivered.
        controller.pause().resume();
        assertEquals("成都", label.getText().toString());
    }

    @Test
    public void messageTabEntriesAreGated() {
        MainActivity main = home();
        click(main, R.id.main_message_rb);
        List<Runnable> taps = new ArrayList<>();
        // Browse opens history (pager_data 1), collect opens favourites (0), setting opens
        // AllMessageActivity and order opens orders (2).
        for (int id : new int[]{R.id.message_browse_box, R.id.message_collect_box, R.id.message_setting_box, R.id.msg_order_box}) {
            taps.add(() -> main.findViewById(id).performClick());
        }
        assertGated(taps.toArray(new Runnable[0]), "CollectActivity pager_data=1", "CollectActivity pager_data=0",
                "AllMessageActivity", "CollectActivity pager_data=2");
    }

    @Test
    public void headerWrapperPlacesHeadersItemsAndFooters() {
        List<CityBean.ProvincesBean> cities = new ArrayList<>();
        for (String name : new String[]{"北京", "成都", "大连"}) {
            cities.add(new CityBean.ProvincesBean(name));
        }
        List<Object> bound = new ArrayList<>();
        HeaderRecyclerAndFooterWrapperAdapter wrapper = new HeaderRecyclerAndFooterWrapperAdapter(
                new CityAdapter(RuntimeEnvironment.getApplication(), cities, null)) {
            @Override
            protected void onBindHeaderHolder(ViewHolder holder, int position, int key, Object item) {
                bound.add(position + ":" + key + ":" + item);
            }
        };
        wrapper.setHeaderView(0, R.layout.item_city, "located");
        wrapper.setHeaderView(1, R.layout.item_all_message, "hot");
        wrapper.setHeaderView(R.layout.item_city, "replaced");   // same key: data replaced, no new header
        View footer = new View(RuntimeEnvironment.getApplication());
        wrapper.addFooterView(footer);
        // There are 2 headers, 3 cities and 1 footer, so 6 items in all.
        assertEquals(2, wrapper.getHeaderViewCount());
        assertEquals(6, wrapper.getItemCount());
        assertTrue(wrapper.isHeaderViewPos(1));
        // Positions 2 to 4 are the wrapped cities, and the footer is at 5.
        assertFalse(wrapper.isHeaderViewPos(2) || wrapper.isFooterViewPos(4));
        assertTrue(wrapper.isFooterViewPos(5));
        int[] types = new int[6];
        for (int i = 0; i < 6; i++) {
            types[i] = wrapper.getItemViewType(i);
        }
        // Headers get 1000000 plus their index, the cities keep CityAdapter's type 0, and the
        // footer gets 2000000.
        assertEquals(Arrays.toString(new int[]{1000000, 1000001, 0, 0, 0, 2000000}), Arrays.toString(types));

        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // A holder of the second header's type inflates item_all_message.
        RecyclerView.ViewHolder header = wrapper.onCreateViewHolder(parent, types[1]);
        assertNotNull(header.itemView.findViewById(R.id.item_all_message_box));
        wrapper.onBindViewHolder(header, 1);
        wrapper.onBindViewHolder(wrapper.onCreateViewHolder(parent, types[0]), 0);
        // The key passed to the bind is the header's layout id, and the header at position 0
        // carries the data that replaced "located".
        assertEquals(Arrays.asList("1:" + R.layout.item_all_message + ":hot", "0:" + R.layout.item_city + ":replaced"), bound);
        RecyclerView.ViewHolder item = wrapper.onCreateViewHolder(parent, types[3]);
        // Position 3 minus the 2 headers is city index 1, which is 成都.
        wrapper.onBindViewHolder(item, 3);
        assertEquals(Arrays.asList("成都"), texts(item.itemView));
        // The footer holder wraps the very View that was added.
        assertEquals(footer, wrapper.onCreateViewHolder(parent, types[5]).itemView);
    }
}
