/*
 * Gives each page a pair of show and hide callbacks for being the current page of a
 * FragmentPagerAdapter. The pager's user-visible hint and onResume both lead to checkShow. The
 * hint turning false and onDestroyView both lead to checkHide. The mShown flag makes each
 * lazyLoadShow be followed by at most one lazyLoadHide, and the views are unbound only after the
 * hide callback and removePresenter have run.
 */
package com.fendazo.utils.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the pages: inflates getLayoutID(), binds it with ButterKnife, runs initPresenter then
 * initView. lazyLoadShow runs when the view exists and the page becomes its ViewPager's current
 * page; lazyLoadHide when it stops being so.
 */
public abstract class BaseFragment extends RxFragment {
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * True between a lazyLoadShow and its lazyLoadHide. It is not cleared on pause, so a page that
     * resumes does not run lazyLoadShow again.
     */
    private boolean mShown;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initPresenter();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager may set the hint before the view exists, and checkShow then skips. This call
        // catches such a page once its view is up. A fragment outside any pager keeps the default
        // true hint, so it shows here.
        checkShow();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkShow();
        } else {
            checkHide();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before unbind, so lazyLoadHide can still use the bound views.
        checkHide();
        removePresenter();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private void checkShow() {
        if (getView() != null && !mShown && getUserVisibleHint()) {
            mShown = true;
            lazyLoadShow();
        }
    }

    private void checkHide() {
        if (mShown) {
            mShown = false;
            lazyLoadHide();
        }
    }

    protected abstract int getLayoutID();

    protected abstract void lazyLoadShow();

    protected abstract void lazyLoadHide();

    protected void initView() {
    }

    protected void initPresenter() {
    }

    protected void removePresenter() {
    }
}
