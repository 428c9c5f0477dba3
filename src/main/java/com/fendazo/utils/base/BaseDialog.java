/*
 * An abstract dialog that fills itself from a layout id supplied by a subclass, binds its views
 * with ButterKnife, then positions and sizes its window. onCreate runs these steps in a fixed
 * order: set content, bind, apply the window style, then initView, so initView can use the bound
 * views. Subclasses change placement through gravity, width and height, which default to centred
 * and filling the parent.
 */
package com.fendazo.utils.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import com.fendazo.utils.R;

public abstract class BaseDialog extends AppCompatDialog {
    public Context mContext;
    public BaseDialog(Context context) {
        this(context, R.style.base_dialog_style);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        changeDialogStyle();
        initView();
    }
    protected abstract int getLayoutId();

    protected abstract void initView();

    public void changeDialogStyle() {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(gravity());

        // Zeroing the decor padding lets a MATCH_PARENT width reach the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width();
        lp.height = height();

        // The edited attributes take effect only once they are written back to the window.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * 获取dialog出现的方位 默认居中
     */
    protected int gravity() {
        return Gravity.CENTER;
    }

    /**
     * 获取dialog宽度 默认充满父布局
     */
    protected int width() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 获取dialog高度 默认充满父布局
     */
    protected int height() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
