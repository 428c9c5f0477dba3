package com.download.library;

import android.net.Uri;

/**
 * Stand-in for the AgentWeb Downloader's DownloadListenerAdapter (com.download.library, not served
 * here). The callbacks of a download, called on the main thread; each does nothing here.
 */
public class DownloadListenerAdapter {

    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    public void onProgress(String url, long downloaded, long max, long speed) {
    }

    /**
     * @param throwable null when the file was written
     * @param path      the target file (removed again when the download failed)
     */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
