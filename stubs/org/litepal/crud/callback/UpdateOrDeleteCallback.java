package org.litepal.crud.callback;

/**
 * Stand-in for LitePal's UpdateOrDeleteCallback (org.litepal, not served here):
 * told, on the main thread, how many rows an asynchronous delete removed.
 */
public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
