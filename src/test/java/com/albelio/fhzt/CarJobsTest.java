/*
 * Checks the car screens end to end through Robolectric. Each screen is opened through its own
 * static startActivity helper and captured from the next started intent. Rows are read as the
 * texts under a list and are tapped through their clickable ancestor, and popup lists are looked
 * up among all window roots. Pagers keep every page's views under shared ids, so onScreen picks
 * the one actually visible, and settle runs frames until a page switch has finished.
 */
package com.albelio.fhzt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.activity.CarDetailsActivity;
import com.albelio.fhzt.activity.CarListActivity;
import com.albelio.fhzt.activity.CollectActivity;
import com.albelio.fhzt.activity.HotCarActivity;
import com.albelio.fhzt.activity.SelectCarListActivity;
import com.albelio.fhzt.bean.CarCollectBean;
import com.albelio.fhzt.dialog.PlayOrderDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 18-20 and 24: a brand's car list, car details, select car by filters, rankings. */
public class CarJobsTest extends JobTestSupport {

    /** Starts a screen through its caller's static helper, from a plain host activity. */
    static <T extends Activity> T open(Class<T> type, Consumer<Activity> starter) {
        // setup() creates, starts and resumes a plain Activity, which serves as the caller's
        // context.
        starter.accept(Robolectric.buildActivity(Activity.class).setup().get());
        return opened(type);
    }

    /** Starts the screen the app asked for last, checking it is the expected one. */
    static <T extends Activity> T opened(Class<T> type) {
        // Fails if nothing was started or if the wrong screen was. Otherwise it launches the
        // screen from the very intent the app built, extras included.
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Waits until the texts under the view begin with the given ones. */
    static void awaitRows(View view, String... first) {
        List<String> want = Arrays.asList(first);
        // The message is built once, so on a timeout it shows the texts as they were when the wait
        // began. have must begin with want; extra rows after them are allowed.
        await("rows " + want + ", have " + texts(view), () -> {
            List<String> have = texts(view);
            return have.size() >= want.size() && have.subList(0, want.size()).equals(want);
        });
    }

    /** Taps the row of the list that shows the text, scrolling to it, as a finger would. */
    static void tap(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling one position at a time brings every row into the laid-out children, since
            // a RecyclerView only holds the rows it has laid out.
            list.scrollToPosition(position);
            await("layout", () -> !list.isLayoutRequested());
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = find(list.getChildAt(i), text);
                if (found != null) {
                    // Walks up from the matched text to the nearest ancestor that has a click
                    // listener.
                    while (!found.hasOnClickListeners()) {
                        found = (View) found.getParent();
                    }
                    found.performClick();
                    await("the tap", () -> true);
                    return;
                }
            }
        }
        // Reached only when no position holds the text; the message lists the texts the list has.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static View find(View view, String text) {
        // Only an exact match that is shown counts, so hidden views in a row are skipped. Children
        // are searched depth-first, in order.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id that is on screen now (pages of a pager share ids). */
    @SuppressWarnings("unchecked")
    static <V extends View> V onScreen(View root, int id) {
        // getGlobalVisibleRect is false for a view lying wholly off screen, as a pager's other
        // pages do, so among views sharing the id only the one in view is returned.
        if (root.getId() == id && root.isShown() && root.getGlobalVisibleRect(new Rect())) {
            return (V) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = onScreen(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return (V) found;
                }
            }
        }
        return null;
    }

    /** The list of the popup window that shows now. */
    static RecyclerView popupList(int id) {
        await("the popup", () -> true);
        // A PopupWindow is a window of its own, outside the activity's decor view, so every root
        // the window manager holds is searched; the first shown list with the id wins.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View list = windows.getRootView(name).findViewById(id);
            if (list != null && list.isShown()) {
                return (RecyclerView) list;
            }
        }
        throw new AssertionError("no popup shows");
    }

    /** Runs frames for half a second of the main looper's clock, so a pager's scroll ends. */
    static void settle(View screen) {
        // The screen must already be laid out, since createBitmap refuses a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Each step moves the looper clock 17 ms and then draws, because a ViewPager advances its
        // scroll in computeScroll during drawing, not by idling alone.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            screen.draw(canvas);
        }
    }

    private static RecyclerView shownList(View screen) {
        // The list is looked up again after the wait, because the view found inside the condition
        // is not kept.
        await("a list on screen", () -> onScreen(screen, R.id.smart_refresh_recycler_view) != null);
        return onScreen(screen, R.id.smart_refresh_recycler_view);
    }

    private static String shownDetailsName() {
        CarDetailsActivity details = opened(CarDetailsActivity.class);
        TextView name = details.findViewById(R.id.car_details_name);
        // The name is filled in after the details load, so an empty name means they have not
        // loaded yet.
        await("the details", () -> name.getText().length() > 0);
        return name.getText().toString();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void brandCarListGroupsSeriesUnderTypes() {
        CarListActivity list = open(CarListActivity.class, a -> CarListActivity.startActivity("3", "东风商用车", a));
        assertEquals("东风商用车", text(list, R.id.nav_bar_title));
        RecyclerView rows = list.findViewById(R.id.car_list_recycler_view);
        // the brand's own series and its sub-brands', tractors then vans, best sellers first
        awaitRows(rows, "牵引车", "天龙KL 牵引车", "牵引车", "39.2万元", "天龙旗舰KX 牵引车", "牵引车", "48.9万元",
                "天锦KR 牵引车", "牵引车", "25.6万元", "载货车", "天锦VR 载货车", "载货车", "21.3万元");
        assertEquals(7, rows.getAdapter().getItemCount());

        // Tapping the van series opens the details of that series.
        tap(rows, "天锦VR 载货车");
        assertEquals("天锦VR 载货车", shownDetailsName());
    }

    @Test
    public void carDetailsShowRecordCollectAndOrder() {
        // Logs in first, because history, favourites and orders are stored with the user id, here
        // 10001.
        logIn("10001");
        CarDetailsActivity details = open(CarDetailsActivity.class, a -> CarDetailsActivity.startActivity("50", "一汽解放", a));
        await("the details", () -> text(details, R.id.car_details_name).length() > 0);
        // The fields in layout order; the container length this series lacks is shown as -.
        assertEquals(Arrays.asList("解放J6P 牵引车", "一汽解放", "38.6万元", "锡柴CA6DM3", "550马力", "国六", "25吨", "6X4", "-"),
                Arrays.asList(text(details, R.id.car_details_name), text(details, R.id.car_details_brand),
                        text(details, R.id.car_details_price), text(details, R.id.car_details_engine),
                        text(details, R.id.car_details_power), text(details, R.id.car_details_emission),
                        text(details, R.id.car_details_weight), text(details, R.id.car_details_drive_type),
                        text(details, R.id.car_details_container_length)));
        RecyclerView pictures = details.findViewById(R.id.car_details_picture_recycler_view);
        assertEquals(4, pictures.getAdapter().getItemCount());
        ImageView cover = details.findViewById(R.id.car_details_cover);
        await("the cover from the server", () -> cover.getDrawable() != null);

        // the visit is history, once per series however often it is opened
        open(CarDetailsActivity.class, a -> CarDetailsActivity.startActivity("50", "一汽解放", a));
        await("the second visit", () -> CarCollectBean.findBrowserHistory().size() == 1);
        CarCollectBean visit = CarCollectBean.findBrowserHistory().get(0);
        // The entry holds the user id, the series id, the name, the brand, and the price as a bare
        // number without its unit.
        assertEquals(Arrays.asList("10001", "50", "解放J6P 牵引车", "一汽解放", "38.6"),
                Arrays.asList(visit.userId, visit.truckSeriesId, visit.carName, visit.brandName, visit.price));

        assertEquals("收藏", text(details, R.id.car_details_collect));
        // Each tap toggles the favourite, and the label, the toast and the stored list change
        // together.
        click(details, R.id.car_details_collect);
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", text(details, R.id.car_details_collect));
        assertEquals(1, CarCollectBean.findCollect(null).size());
        click(details, R.id.car_details_collect);
        assertEquals("已取消收藏", toast());
        assertEquals("收藏", text(details, R.id.car_details_collect));
        assertTrue(CarCollectBean.findCollect(null).isEmpty());

        click(details, R.id.car_details_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PlayOrderDialog && dialog.isShowing());
        // the dimmed backdrop around the card orders nothing
        View card = (View) dialog.findViewById(R.id.play_order_confirm_btn).getParent().getParent();
        ((View) card.getParent()).performClick();
        assertTrue(dialog.isShowing() && CarCollectBean.findOrder().isEmpty());
        // Only the confirm button closes the dialog and stores the order, which gets a non-empty
        // order number.
        dialog.findViewById(R.id.play_order_confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("意向单已提交", toast());
        List<CarCollectBean> orders = CarCollectBean.findOrder();
        assertEquals(1, orders.size());
        assertTrue(orders.get(0).orderNum.length() > 0);

        // Opened with 2, CollectActivity lists submitted orders, as the awaited row shows.
        CollectActivity listed = open(CollectActivity.class, a -> CollectActivity.startActivity(2, a));
        View ordered = listed.findViewById(R.id.smart_refresh_recycler_view);
        await("the order listed", () -> texts(ordered).contains("解放J6P 牵引车"));
    }

    @Test
    public void selectCarFiltersAndPages() throws Exception {
        // Helper argument 3 opens the list filtered to tractors, as the first radio's label shows.
        SelectCarListActivity select = open(SelectCarListActivity.class, a -> SelectCarListActivity.startActivity(a, 3));
        assertEquals("牵引车", text(select, R.id.select_car_list_motor_tractor_rb));
        RecyclerView rows = select.findViewById(R.id.smart_refresh_recycler_view);
        // tractors, most asked-about first, ten to a page
        awaitRows(rows, "解放J6P 牵引车", "一汽解放", "38.6万元", "解放JH6 牵引车");
        // Ten rows to a page; reaching the end loads the next ten.
        assertEquals(10, rows.getAdapter().getItemCount());
        scrollToEnd(rows);
        await("page two", () -> rows.getAdapter().getItemCount() == 20);
        // a pull starts again at page one; a failed load-more is asked for again by the next one
        pullThenRetryFailedLoadMore(select.findViewById(R.id.smart_refresh_layout), rows, 10, 20);

        click(select, R.id.select_car_list_driving_form_rb);
        // Each filter opens a popup whose list lives in a separate window, found by popupList, and
        // the chosen entry becomes the radio's label.
        tap(popupList(R.id.layout_motor_tractor_recycler_view), "4X2");
        assertEquals("4X2", text(select, R.id.select_car_list_driving_form_rb));
        awaitRows(rows, "奔驰Actros 牵引车", "奔驰", "暂无报价", "天锦KR 牵引车", "东风商用车", "25.6万元",
                "豪瀚N7G 牵引车", "中国重汽", "27.6万元");

        click(select, R.id.select_car_list_all_car_rb);
        tap(popupList(R.id.suspension_index_bar_recycler_view), "中国重汽");
        assertEquals("中国重汽", text(select, R.id.select_car_list_all_car_rb));
        awaitRows(rows, "豪瀚N7G 牵引车", "中国重汽", "27.6万元");
        // 4X2 and the brand together leave one row.
        assertEquals(1, rows.getAdapter().getItemCount());

        click(select, R.id.select_car_list_motor_tractor_rb);
        // Choosing 车辆类型 clears only the type filter and keeps 4X2 and the brand, so the brand's
        // van joins and the count rises to 2.
        tap(popupList(R.id.layout_motor_tractor_recycler_view), "车辆类型");
        assertEquals("车辆类型", text(select, R.id.select_car_list_motor_tractor_rb));
        awaitRows(rows, "豪沃统帅 载货车", "中国重汽", "10.9万元", "豪瀚N7G 牵引车");
        assertEquals(2, rows.getAdapter().getItemCount());

        tap(rows, "豪沃统帅 载货车");
        assertEquals("豪沃统帅 载货车", shownDetailsName());
    }

    @Test
    public void rankingsListCarsAndBrands() {
        HotCarActivity hot = start(HotCarActivity.class);
        // The search starts from the decor view, through onScreen, because the ranking pages reuse
        // the same ids.
        View screen = hot.getWindow().getDecorView();
        // popularity: tractors by inquiries, with their counts
        awaitRows(shownList(screen), "1", "解放J6P 牵引车", "38.6万元", "9520人询价", "2", "解放JH6 牵引车", "42.8万元", "8830人询价");
        // Switching tabs scrolls a pager; settle lets the scroll finish, so onScreen then finds
        // the new page's list.
        onScreen(screen, R.id.hot_car_fragment_van_rb).performClick();
        settle(screen);
        awaitRows(shownList(screen), "1", "解放虎V 载货车", "9.8万元", "9140人询价");

        onScreen(screen, R.id.hot_car_fragment_brand_rb).performClick();
        settle(screen);
        RecyclerView brands = shownList(screen);
        // Each brand row shows a rank and a name, and only the top three also carry the 热 mark.
        awaitRows(brands, "1", "一汽解放", "热", "2", "中国重汽", "热", "3", "福田汽车", "热", "4", "陕汽重卡", "5");
        // A brand row opens that brand's car list, titled with its name.
        tap(brands, "中国重汽");
        CarListActivity cars = opened(CarListActivity.class);
        assertEquals("中国重汽", text(cars, R.id.nav_bar_title));
        awaitRows(cars.findViewById(R.id.car_list_recycler_view), "牵引车", "豪沃TH7 牵引车");

        // sales: tractors by units sold, no inquiry counts
        click(hot, R.id.hot_car_right_rb);
        settle(screen);
        RecyclerView sales = shownList(screen);
        awaitRows(sales, "1", "解放J6P 牵引车", "38.6万元", "2", "天龙KL 牵引车", "39.2万元", "3", "解放JH6 牵引车");
        // A sales row opens the details of that series.
        tap(sales, "天龙KL 牵引车");
        assertEquals("天龙KL 牵引车", shownDetailsName());
    }
}
