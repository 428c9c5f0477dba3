package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

/**
 * Stand-in for LitePal's UpdateOrDeleteExecutor (org.litepal, not served here).
 * Runs a delete on a background thread and hands its row count to the listener on the main thread.
 */
public class UpdateOrDeleteExecutor {
    private volatile UpdateOrDeleteCallback mCallback;

    public UpdateOrDeleteExecutor(Callable<Integer> task) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int rows;
            try {
                rows = task.call();
            } catch (Exception e) {
                e.printStackTrace();
                rows = 0;
            }
            int rowsAffected = rows;
            // Posted, so a listener set right after the call on the main thread is in place.
            main.post(() -> {
                if (mCallback != null) {
                    mCallback.onFinish(rowsAffected);
                }
            });
        }).start();
    }

    public void listen(UpdateOrDeleteCallback callback) {
        this.mCallback = callback;
    }
}
