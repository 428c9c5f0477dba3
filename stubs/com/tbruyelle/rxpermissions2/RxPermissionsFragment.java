package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;

/**
 * Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions2, not served here):
 * a fragment without a view that asks the system for permissions and passes on the answer.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;
    private Runnable mOnResult;

    void request(String[] permissions, Runnable onResult) {
        this.mOnResult = onResult;
        requestPermissions(permissions, REQUEST_CODE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && mOnResult != null) {
            Runnable onResult = mOnResult;
            mOnResult = null;
            onResult.run();
        }
    }
}
