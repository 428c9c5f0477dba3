/*
 * Covers the update web page and the push receiver. The update test opens WebViewActivity on the
 * server's update url, reads the same page over HTTP to find its .apk link and hands that link to
 * the WebView's client as a tap. It then confirms the bottom dialog and follows the download
 * through the progress notification, the toast, the install intent and the saved file's size,
 * before checking a failed download and the double-back exit. The push test sends the receiver
 * five broadcasts: four may only log, and the notification-opened one must start SplashActivity.
 */
package com.albelio.fhzt;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.albelio.fhzt.activity.BottomDialog;
import com.albelio.fhzt.activity.SplashActivity;
import com.albelio.fhzt.activity.WebViewActivity;
import com.albelio.fhzt.push.MyReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 25 and 26: the web page with its apk download, and push. */
public class WebAndPushJobsTest extends JobTestSupport {

    /**
     * A depth-first search that returns the first WebView under view, or null if there is none.
     * The loop condition checks for a ViewGroup on every pass, so leaf views skip the loop.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What the page's WebView hands its client when a link is tapped. */
    private static WebResourceRequest tap(String url) {
        // A main-frame GET with a user gesture, no redirect and no headers: what a plain link tap
        // produces.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void updatePageDownloadsAndInstallsApk() throws Exception {
        server.offerUpdate(true);
        String url = server.url() + "/update/fhzt";
        // A plain activity serves only as the context for startActivity. The intent it records is
        // taken by nextStarted and used to build the WebViewActivity under test.
        WebViewActivity.startActivity(Robolectric.setupActivity(Activity.class), url, R.mipmap.ic_launcher, "com.albelio.fhzt.provider");
        WebViewActivity activity = start(WebViewActivity.class, nextStarted());
        WebView web = webView(activity.findViewById(R.id.web_view_box));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // Group 1 captures an href value ending in .apk; the whole page is the failure message if
        // none is found.
        Matcher link = Pattern.compile("href=\"([^\"]+\\.apk)\"").matcher(page);
        assertTrue(page, link.find());
        // True means the client handled the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(link.group(1))));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomDialog && dialog.isShowing());
        // Pressing the dialog's button must dismiss it and start the download.
        dialog.findViewById(R.id.dialog_bottom_d_btn).performClick();
        assertFalse(dialog.isShowing());

        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        String downloading = activity.getString(R.string.file_doenloading);
        // While the download runs, there must be exactly one notification, titled with the
        // downloading text.
        await("download progress", () -> shadowOf(notifications).getAllNotifications().size() == 1
                && downloading.equals(shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE)));
        assertEquals(activity.getString(R.string.background_download), toast());
        Intent[] install = new Intent[1];
        await("the install intent", () -> (install[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.albelio.fhzt.provider", install[0].getData().getAuthority());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The file name is the link's last path segment, under the external cache directory. Its
        // length must equal the server's Content-Length, so a partial write fails, and the
        // notification must be gone by then.
        File apk = new File(activity.getExternalCacheDir(), link.group(1).substring(link.group(1).lastIndexOf('/') + 1));
        assertEquals(new URL(link.group(1)).openConnection().getContentLengthLong(), apk.length());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // a download that fails says so and installs nothing
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tap(server.url() + "/download/none.apk")));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bottom_d_btn).performClick();
        await("the failure", () -> activity.getString(R.string.download_error).equals(toast()));
        assertEquals(null, nextStarted());

        // The first back press must show the press-again toast, return true and keep the activity
        // open; the same event sent again finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(activity.getString(R.string.press_exit_again), toast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushActionsAreLoggedAndOpenedStartsSplash() {
        Context context = RuntimeEnvironment.getApplication();
        MyReceiver receiver = new MyReceiver();
        // Registration, custom message, notification received and connection change may only log,
        // so no start may be recorded after them.
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7"));
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "msg-7"));
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 77));
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.CONNECTION")
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        assertEquals(null, nextStarted());
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"carId\":\"9\"}"));

        // All log messages are joined so each expected text can be searched for, in any order.
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            log.append(item.msg).append('\n');
        }
        for (String expected : new String[]{"Registration Id : reg-7", "自定义消息: msg-7", "通知的ID: 77",
                "connected state change to true", "用户点击打开了通知", "[carId - 9]"}) {
            assertTrue(expected + " in " + log, log.indexOf(expected) >= 0);
        }
        // Opening a notification must start SplashActivity, carry the extra through unchanged and
        // set FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context requires.
        Intent splash = nextStarted();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("{\"carId\":\"9\"}", splash.getStringExtra("cn.jpush.android.EXTRA"));
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
