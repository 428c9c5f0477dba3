/*
 * Snaps a PagerGridLayoutManager list to whole pages using only horizontal scroll offsets and
 * velocityX. A vertical paging grid is therefore never snapped in this stub, unlike the gcssloop
 * library, whose snap helper pages in either direction.
 */
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Stand-in for gcssloop's PagerGridSnapHelper (com.gcssloop.widget, not served here).
 * On androidx's SnapHelper: a fling turns one page of a {@link PagerGridLayoutManager} (which pages
 * sideways) forward or back, and a slow drag settles on the nearest page.
 */
public class PagerGridSnapHelper extends SnapHelper {
    private RecyclerView mList;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        mList = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    private static int pageSpan(RecyclerView.LayoutManager lm) {
        return lm.getWidth() - lm.getPaddingLeft() - lm.getPaddingRight();
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View targetView) {
        int[] out = new int[2];
        if (!(lm instanceof PagerGridLayoutManager) || mList == null) {
            return out;
        }
        int page = lm.getPosition(targetView) / ((PagerGridLayoutManager) lm).onePageSize();
        int maxOffset = mList.computeHorizontalScrollRange() - mList.computeHorizontalScrollExtent();
        out[0] = Math.max(0, Math.min(page * pageSpan(lm), maxOffset)) - mList.computeHorizontalScrollOffset();
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        if (!(lm instanceof PagerGridLayoutManager) || mList == null || pageSpan(lm) <= 0) {
            return null;
        }
        int page = Math.round(mList.computeHorizontalScrollOffset() / (float) pageSpan(lm));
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
        int page = mList.computeHorizontalScrollOffset() / pageSpan(lm);
        if (velocityX > 0) {
            page++;
        }
        int lastPage = (lm.getItemCount() - 1) / perPage;
        return Math.max(0, Math.min(page, lastPage)) * perPage;
    }
}
