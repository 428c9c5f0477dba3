package com.fendazo.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.fendazo.utils.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of the screens: a translucent status bar with a view of its height above the layout of
 * getLayoutID(). In onCreate the content is set, ButterKnife binds, initPresenter runs, then
 * initView.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected Context mContext;
    /**
     * Sits where the status bar is drawn; screens may recolour it.
     */
    protected View mStatusBarTopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityTaskManager.addActivity(this);

        QMUIStatusBarHelper.translucent(this);
        if (isStatusBarLightMode()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mStatusBarTopView = new View(this);
        mStatusBarTopView.setBackgroundColor(ContextCompat.getColor(this,
                isStatusBarLightMode() ? R.color.colorWhite : R.color.colorBlue));
        root.addView(mStatusBarTopView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, QMUIStatusBarHelper.getStatusbarHeight(this)));
        View content = LayoutInflater.from(this).inflate(getLayoutID(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        ActivityTaskManager.removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutID();

    protected abstract void initView();

    protected void initPresenter() {
    }

    /**
     * True gives dark status bar icons on a white bar.
     */
    protected boolean isStatusBarLightMode() {
        return false;
    }
}
