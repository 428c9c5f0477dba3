package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Stand-in for gcssloop's PagerGridSnapHelper (com.gcssloop.widget, not served here).
 * On androidx's SnapHelper: a fling turns one page of a {@link PagerGridLayoutManager} forward or
 * back, and a slow drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {
    private RecyclerView mList;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        mList = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    private int pageSpan(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally()
                ? lm.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight()
                : lm.getHeight() - lm.getPaddingTop() - lm.getPaddingBottom();
    }

    private int offset(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally() ? mList.computeHorizontalScrollOffset() : mList.computeVerticalScrollOffset();
    }

    private int maxOffset(RecyclerView.LayoutManager lm) {
        return lm.canScrollHorizontally()
                ? mList.computeHorizontalScrollRange() - mList.computeHorizontalScrollExtent()
                : mList.computeVerticalScrollRange() - mList.computeVerticalScrollExtent();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View targetView) {
        int[] out = new int[2];
        if (!(lm instanceof PagerGridLayoutManager) || mList == null) {
            return out;
        }
        int page = lm.getPosition(targetView) / ((PagerGridLayoutManager) lm).onePageSize();
        int distance = Math.max(0, Math.min(page * pageSpan(lm), maxOffset(lm))) - offset(lm);
        out[lm.canScrollHorizontally() ? 0 : 1] = distance;
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof PagerGridLayoutManager) || mList == null || pageSpan(lm) <= 0) {
            return null;
        }
        int page = Math.round(offset(lm) / (float) pageSpan(lm));
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            if (lm.getPosition(child) / ((PagerGridLayoutManager) lm).onePageSize() == page) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        if (!(lm instanceof PagerGridLayoutManager) || mList == null || pageSpan(lm) <= 0 || lm.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int perPage = ((PagerGridLayoutManager) lm).onePageSize();
        int page = offset(lm) / pageSpan(lm);
        if ((lm.canScrollHorizontally() ? velocityX : velocityY) > 0) {
            page++;
        }
        int lastPage = (lm.getItemCount() - 1) / perPage;
        return Math.max(0, Math.min(page, lastPage)) * perPage;
    }
}
