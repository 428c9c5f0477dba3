package com.download.library;

import android.content.Context;

/**
 * Stand-in for the AgentWeb Downloader's DownloadImpl (com.download.library, not served here).
 * Starts a download request chain; see {@link DownloadTask}.
 */
public class DownloadImpl {
    private static final DownloadImpl INSTANCE = new DownloadImpl();

    public static DownloadImpl getInstance() {
        return INSTANCE;
    }

    /**
     * The stand-in needs no context: callbacks go to the main thread.
     */
    public DownloadTask with(Context context) {
        return new DownloadTask();
    }
}
