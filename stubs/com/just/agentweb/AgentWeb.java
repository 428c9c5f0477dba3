package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served here).
 * Puts a WebView into the given parent, with the given client, a thin loading bar on top (default
 * indicator) and an error view shown when the main page fails (a tap on it reloads), and loads
 * the url. Back goes back in the page's history.
 */
public class AgentWeb {
    private final FrameLayout mBox;
    private final WebView mWebView;
    private View mErrorView;
    boolean isInterceptUnknownUrl;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.mActivity;
        mBox = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mBox.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        isInterceptUnknownUrl = builder.isInterceptUnknownUrl;
        if (builder.mWebViewClient != null) {
            builder.mWebViewClient.mAgentWeb = this;
            mWebView.setWebViewClient(builder.mWebViewClient);
        }
        if (builder.isUseIndicator) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources().getDisplayMetrics());
            mBox.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    bar.setProgress(newProgress);
                    bar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        if (builder.mErrorLayout != 0) {
            mErrorView = LayoutInflater.from(activity).inflate(builder.mErrorLayout, mBox, false);
            mErrorView.setVisibility(View.GONE);
            mErrorView.setOnClickListener(v -> {
                mErrorView.setVisibility(View.GONE);
                mWebView.reload();
            });
            mBox.addView(mErrorView);
        }
        builder.mParent.addView(mBox, builder.mLayoutParams);
    }

    void showErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        mWebView.loadUrl(url);
        return this;
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings();
    }

    public IEventHandler getIEventHandler() {
        return new IEventHandler();
    }

    /**
     * Back key: goes back in the page's history; false when there is none.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && getIEventHandler().back();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class AgentWebSettings {
        public WebSettings getWebSettings() {
            return mWebView.getSettings();
        }
    }

    public class IEventHandler {
        public boolean back() {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
            return false;
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            mWebView.onPause();
        }

        public void onResume() {
            mWebView.onResume();
        }

        public void onDestroy() {
            if (mBox.getParent() != null) {
                ((ViewGroup) mBox.getParent()).removeView(mBox);
            }
            mWebView.destroy();
        }
    }

    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private boolean isUseIndicator;
        private WebViewClient mWebViewClient;
        private int mErrorLayout;
        private boolean isInterceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.mActivity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.mParent = parent;
            this.mLayoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            this.isUseIndicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.mWebViewClient = webViewClient;
            return this;
        }

        /**
         * @param clickViewId -1, the only value the app passes: a tap anywhere on the layout reloads
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.mErrorLayout = layoutRes;
            return this;
        }

        /**
         * Only ASK exists: links to other apps are opened after the user agrees.
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            // The argument is not stored, so a link to another app always gets the ask dialog in
            // this stub, while the library can also open such links directly or refuse them.
            return this;
        }

        /**
         * Links that no app on the device handles are dropped instead of loaded.
         */
        public AgentBuilder interceptUnkownUrl() {
            this.isInterceptUnknownUrl = true;
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
