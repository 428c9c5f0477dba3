package com.just.agentweb;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb, not served here).
 */
public class AgentWebConfig {

    /**
     * Removes the WebView's disk cache from the app's cache folder.
     */
    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "WebView"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
