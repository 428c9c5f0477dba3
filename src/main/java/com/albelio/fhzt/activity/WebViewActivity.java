/*
 * Shows a web page in an AgentWeb view inside the layout's container, loading the URL from the
 * "pager_data" intent extra. Any navigation to a URL ending in ".apk" is intercepted, and a bottom
 * dialog offers to download it. The download is saved in the external cache directory, and its
 * progress is shown in a status-bar notification. When it finishes, the package installer is
 * opened on the file. The notification manager and builder only exist after showNotification runs
 * from the download's start callback. Back presses go to the web view first; after that, a second
 * press within two seconds finishes the activity.
 */
package com.albelio.fhzt.activity;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.albelio.fhzt.R;
import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.Extra;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.fendazo.utils.base.BaseActivity;

import java.io.File;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys read later: the FileProvider authority in installAPK and the notification
     * small icon in showNotification.
     */
    public static final String AUTHORITY = "authority";
    public static final String SMALL_ICON_ID = "small_icon_id";

    /**
     * Assigned by ButterKnife.bind in onCreate; it is the parent that AgentWeb adds its web view
     * to.
     */
    @BindView(R.id.web_view_box)
    LinearLayout mWebViewBox;

    private AgentWeb mAgentWeb;
    /**
     * Non-null only while the download dialog is open; showDownloadFile returns early while it is
     * set, so a second ".apk" link cannot stack another dialog.
     */
    private BottomDialog mDownloadBottomDialog;
    /**
     * True from the download's start callback until the result thread ends; while true, choosing
     * download again only shows a toast.
     */
    private boolean isDownload = false;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    /**
     * Every notify and cancel uses this one id, so progress updates replace the same notification.
     */
    private static int NOTIFICATION_ID = 1;
    /**
     * Channel id used only on Android 8.0 and later, where a notification needs a channel.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "qh";
    private static final CharSequence NOTIFICATION_NAME = "update_apk";

    /**
     * 启动Activity
     *
     * @param activity
     * @param url      web地址
     */
    public static void startActivity(Activity activity, String url, int iconId, String authority) {
        // The URL goes under "pager_data", which initView passes to AgentWeb's go().
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("pager_data", url);
        intent.putExtra(SMALL_ICON_ID, iconId);
        intent.putExtra(AUTHORITY, authority);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        mStatusBarTopView.setBackgroundColor(Color.WHITE);
        KeyboardUtils.fixAndroidBug5497(this);

        // The web view fills mWebViewBox, and mWebViewClient does the ".apk" interception. Links
        // meant for other apps prompt the user first (ASK), and unknown URL schemes are
        // intercepted rather than loaded; go() starts loading the page.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebViewBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(mWebViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra("pager_data"));
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        webSettings.setJavaScriptEnabled(true);//设置js
        webSettings.setSupportZoom(true);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(true);//设置显示缩放按钮
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setDomStorageEnabled(true);  // 开启DOM storage
        // Pages are always fetched from the network, never served from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  // 不使用缓存
        // A fixed 100 percent keeps page text at its own size whatever the system font scale is.
        webSettings.setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//混合模式
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            if (webResourceRequest.getUrl().toString().endsWith(".apk")) {
                showDownloadFile(webResourceRequest.getUrl().toString());
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.endsWith(".apk")) { //如果是apk文件，跳转
                showDownloadFile(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 显示下载弹出框
     *
     * @param url
     */
    private void showDownloadFile(String url) {
        if (mDownloadBottomDialog != null) {
            return;
        }
        mDownloadBottomDialog = new BottomDialog(mContext);
        // Dismissing the dialog steps the web view back and clears the field, so a later ".apk"
        // link can open a new dialog.
        mDownloadBottomDialog.setOnDismissListener(dialogInterface -> {
            if (mAgentWeb != null) {
                mAgentWeb.getIEventHandler().back();
            }
            mDownloadBottomDialog = null;
        });
        // The dialog is dismissed before downloading, which also runs the dismiss listener above.
        // The url captured here is the link that opened this dialog.
        mDownloadBottomDialog.setOnClickDialogItem(() -> {
            mDownloadBottomDialog.dismiss();
            if (isDownload) {
                ToastUtils.showShort(getResources().getString(R.string.downloading));
            } else {
                downloadFile(url);
            }
        });
        mDownloadBottomDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key first, for example to go back in the page history; only
        // unconsumed back presses reach the exit logic.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 10000, a press at 11500 (gap 1500) finishes the activity. A
            // press at 12500 (gap 2500) shows the toast again and resets exitTime.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort(getResources().getString(R.string.press_exit_again));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Forwards pause and resume to AgentWeb's web lifecycle; the null check covers the case
        // where mAgentWeb was never created.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears AgentWeb's disk cache every time the activity is destroyed.
        AgentWebConfig.clearDiskCache(mContext);  //清除缓存
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mDownloadBottomDialog != null) {
            mDownloadBottomDialog.dismiss();
        }
    }

    /**
     * 下载APP文件
     *
     * @param url
     */
    private void downloadFile(String url) {
        String name = url.substring(url.lastIndexOf("/") + 1);
        File file = new File(getExternalCacheDir(), name);
        if (FileUtils.isFileExists(file)) { //检查文件是否存在
            installAPK(file.getPath());
            return;
        } else {
            // The download writes to exactly this target path rather than a generated unique one,
            // and forced download makes the library fetch again.
            DownloadImpl.getInstance()
                    .with(getApplicationContext())
                    .target(file)  //文件路径
                    .setUniquePath(false)//不生成独立的文件
                    .setForceDownload(true) //强制重新下载
                    .url(url)
                    .enqueue(new DownloadListenerAdapter() {
                        @Override
                        public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                            super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                            // showNotification creates managerNotification and builderNotification
                            // here, which is why the later callbacks check them for null.
                            isDownload = true;
                            showNotification();
                            ToastUtils.showShort(getResources().getString(R.string.background_download));
                        }

                        @Override
                        public void onProgress(String url, long downloaded, long max, long speed) {
                            super.onProgress(url, downloaded, max, speed);
                            isDownload = true;
                            if (builderNotification != null) {
                                // 按字节计算进度，避免小于1M的文件除以0
                                int progress = max > 0 ? (int) (downloaded * 100 / max) : 0;
                                // Percent is computed from bytes, e.g. 5,242,880 of 10,485,760
                                // gives 50. The text shows whole megabytes by integer division, so
                                // that case reads 10 total and 5 done, and a file under 1 MB shows
                                // 0.
                                builderNotification.setProgress(100, progress, false)
                                        .setContentTitle(getResources().getString(R.string.file_doenloading))
                                        .setContentText(getResources().getString(R.string.count_size) + max / 1024 / 1024 + getResources().getString(R.string.yi_d) + downloaded / 1024 / 1024 + getResources().getString(R.string.m));
                            }
                            if (managerNotification != null) {
                                managerNotification.notify(NOTIFICATION_ID, builderNotification.build());
                            }
                        }


                        @Override
                        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                            if (builderNotification != null) {
                                // Switching to an indeterminate bar marks the end of the byte
                                // progress.
                                builderNotification.setProgress(0, 0, true);
                                managerNotification.notify(NOTIFICATION_ID, builderNotification.build());
                            }
                            // A background thread waits one second so the final bar stays visible.
                            // It then removes the notification, clears isDownload, and either
                            // installs the file at the result Uri's path or shows the error toast.
                            new Thread(() -> {
                                try {
                                    //让进度条显示完毕，然后执行安装
                                    Thread.sleep(1000);
                                    if (managerNotification != null) {
                                        managerNotification.cancel(NOTIFICATION_ID);
                                    }
                                    isDownload = false;
                                    if (throwable == null) {
                                        installAPK(path.getPath());
                                    } else {
                                        ToastUtils.showShort(getResources().getString(R.string.download_error));
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }).start();
                            return super.onResult(throwable, path, url, extra);
                        }
                    });
        }
    }

    /**
     * Created together in showNotification and reused by every progress and result update of the
     * download.
     */
    private NotificationManager managerNotification;
    private Notification.Builder builderNotification;

    /**
     * 显示通知栏
     */
    private void showNotification() {
        managerNotification = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builderNotification = new Notification.Builder(mContext);
        //适配安卓8.0，进行渠道设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the progress notification silent on Android 8.0 and later.
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_LOW);
            managerNotification.createNotificationChannel(channel);
            builderNotification.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // The small icon comes from the SMALL_ICON_ID extra given to startActivity, or -1 when
        // that extra is missing.
        builderNotification.setSmallIcon(getIntent().getIntExtra(SMALL_ICON_ID, -1))
                .setOnlyAlertOnce(true) //设置本通知只在首次出现时提醒用户。
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(getResources().getString(R.string.start_download))
                .setAutoCancel(false)
                .setProgress(100, 0, false)
                .setPriority(Notification.PRIORITY_MIN)
                .setWhen(System.currentTimeMillis());
        managerNotification.notify(NOTIFICATION_ID, builderNotification.build());
    }

    /**
     * 安装APK
     *
     * @param path
     */
    private void installAPK(String path) {
        File file = new File(path);
        // A missing file shows the install-error toast instead of launching the installer.
        if (!file.exists()) {
            ToastUtils.showShort(getResources().getString(R.string.install_error));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkUri = FileProvider.getUriForFile(this, getIntent().getStringExtra(AUTHORITY), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkUri = Uri.fromFile(file);
        }
        // The APK MIME type makes ACTION_VIEW resolve to the system package installer.
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

}
