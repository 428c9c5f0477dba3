package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for gcssloop's PagerGridLayoutManager (com.gcssloop.widget, not served here).
 * Lays items out in pages of rows x columns that each fill the list's width, on androidx's
 * GridLayoutManager, paging sideways (orientation 1, the only one the app asks for). Within a page
 * the grid fills column by column. Tells its PageListener the number of pages and the page shown.
 */
public class PagerGridLayoutManager extends GridLayoutManager {
    private final int mRows;
    private final int mColumns;
    private PageListener mPageListener;
    private int mPageCount = -1;
    private int mPageIndex = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        super(null, rows, HORIZONTAL, false);
        this.mRows = rows;
        this.mColumns = columns;
        setUsingSpansToEstimateScrollbarDimensions(true);
    }

    public void setPageListener(PageListener pageListener) {
        this.mPageListener = pageListener;
        mPageCount = -1;
        mPageIndex = -1;
    }

    int onePageSize() {
        return mRows * mColumns;
    }

    /**
     * Each item takes a column's share of the page before the grid measures it.
     */
    @Override
    public void addView(View child, int index) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / mColumns - lp.leftMargin - lp.rightMargin;
        super.addView(child, index);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int pageCount = (state.getItemCount() + onePageSize() - 1) / onePageSize();
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            if (mPageListener != null) {
                mPageListener.onPageSizeChanged(pageCount);
            }
        }
        updatePageIndex();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePageIndex();
        }
    }

    private void updatePageIndex() {
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // A short last page cannot reach the start edge, so reaching the end means the last page.
        int page = findLastCompletelyVisibleItemPosition() == getItemCount() - 1
                ? mPageCount - 1 : first / onePageSize();
        if (page != mPageIndex) {
            mPageIndex = page;
            if (mPageListener != null) {
                mPageListener.onPageSelect(page);
            }
        }
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }
}
