package com.just.agentweb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb, not served here).
 * The client an AgentWeb page is given: http(s) links load in the page; a link to another app is
 * opened in it after the user agrees (OpenOtherPageWays.ASK), and one no app handles is dropped
 * when unknown urls are intercepted. A failed main page shows the AgentWeb's error view.
 */
public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb mAgentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (mAgentWeb == null || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(view.getContext().getPackageManager()) == null) {
            return mAgentWeb.isInterceptUnknownUrl;
        }
        new AlertDialog.Builder(view.getContext())
                .setMessage("是否使用其他应用打开此链接？")
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .show();
        return true;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Called for the main page only.
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (mAgentWeb != null) {
            mAgentWeb.showErrorView();
        }
    }
}
