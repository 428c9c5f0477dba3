package com.albelio.fhzt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albelio.fhzt.stub.server.StubServer;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the backend stand-in runs in this JVM and the app is pointed at it with
 * the fhzt.server setting; helpers wait for the app's asynchronous work on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestSupport {
    protected StubServer server;
    private HttpServer answering;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("fhzt.server", server.url());
        // SPUtils keeps its preferences in a static across tests: each test starts with none stored.
        SPUtils.getInstance().clear();
    }

    @After
    public void stopServer() {
        // Runs what a click left posted, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("fhzt.server");
        server.stop();
        if (answering != null) {
            answering.stop(0);
        }
    }

    /** Points the app at a port nothing listens on, so its requests fail to connect. */
    protected static void pointAtClosedPort() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("fhzt.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
    }

    /** Points the app at a server that answers every request with this JSON; returns the requests' methods and URIs. */
    protected List<String> pointAtServerAnswering(String json) throws IOException {
        List<String> requests = new CopyOnWriteArrayList<>();
        answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answering.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        answering.start();
        System.setProperty("fhzt.server", "http://127.0.0.1:" + answering.getAddress().getPort());
        return requests;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Text of the latest toast; ToastUtils shows it in a custom view. */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        List<String> texts = texts(ShadowToast.getLatestToast().getView());
        return texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : texts.get(0);
    }

    /** Every text shown under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at the position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, a step back first so that a list already there reaches it again. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
        await("scroll", () -> true);
    }

    /**
     * Pulls the list back to its first page and waits for the spinner to stop; then a load-more
     * fails while the app's server can't be reached, and the next one, against the stand-in
     * again, brings the second page.
     */
    protected void pullThenRetryFailedLoadMore(SmartRefreshLayout refresh, RecyclerView list, int firstPage, int secondPage)
            throws IOException {
        pull(refresh);
        await("page one again", () -> list.getAdapter().getItemCount() == firstPage && !refresh.isRefreshing());
        pointAtClosedPort();
        scrollToEnd(list);
        await("the failure", () -> "连接失败，请检查网络".equals(toast()));
        System.setProperty("fhzt.server", server.url());
        scrollToEnd(list);
        await("page two again", () -> list.getAdapter().getItemCount() == secondPage);
    }

    /** Scrolls the layout's list back to its top, then pulls the layout down, as a finger would. */
    protected static void pull(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) layout.getChildAt(i)).scrollToPosition(0);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, x, 10 + step * 50, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, 510, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a logged-in user the way a good login does. */
    protected static void logIn(String userId) {
        SPUtils.getInstance().put("userId", userId);
    }
}
