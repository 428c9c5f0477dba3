package com.download.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the AgentWeb Downloader's request chain (com.download.library, not served here).
 * {@link #enqueue} fetches the url with HttpURLConnection on a background thread into the target
 * file and reports start, progress (at most every 200 ms, and at the end) and the result on the
 * main thread. It always downloads again and writes the target as given, which is what the app
 * asks for (force download, no unique path): those two switches are accepted and ignored.
 */
public class DownloadTask extends Extra {
    private final Handler mMain = new Handler(Looper.getMainLooper());

    DownloadTask() {
    }

    public DownloadTask target(File file) {
        this.mFile = file;
        return this;
    }

    public DownloadTask setUniquePath(boolean uniquePath) {
        return this;
    }

    public DownloadTask setForceDownload(boolean force) {
        return this;
    }

    public DownloadTask url(String url) {
        this.mUrl = url;
        return this;
    }

    public void enqueue(DownloadListenerAdapter listener) {
        new Thread(() -> {
            Throwable error = null;
            try {
                download(listener);
            } catch (IOException e) {
                error = e;
                mFile.delete();
            }
            Throwable result = error;
            mMain.post(() -> listener.onResult(result, Uri.fromFile(mFile), mUrl, this));
        }).start();
    }

    private void download(DownloadListenerAdapter listener) throws IOException {
        String userAgent = System.getProperty("http.agent");
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + mUrl);
            }
            long max = connection.getContentLengthLong();
            String disposition = connection.getHeaderField("Content-Disposition");
            String mimetype = connection.getContentType();
            mMain.post(() -> listener.onStart(mUrl, userAgent, disposition, mimetype, max, this));

            File parent = mFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long start = SystemClock.elapsedRealtime();
            long lastReport = 0;
            long downloaded = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= 200) {
                        lastReport = now;
                        report(listener, downloaded, max, start, now);
                    }
                }
            }
            report(listener, downloaded, max, start, SystemClock.elapsedRealtime());
        } finally {
            connection.disconnect();
        }
    }

    private void report(DownloadListenerAdapter listener, long downloaded, long max, long start, long now) {
        long speed = downloaded * 1000 / Math.max(1, now - start);
        mMain.post(() -> listener.onProgress(mUrl, downloaded, max, speed));
    }
}
