/*
 * Wraps another RecyclerView adapter, putting header rows before its items and footer rows after
 * them. Headers are single-entry maps from a caller key to a data object, footers are ready-made
 * views, and each gets its own view type. Type lookup, holder creation and binding all split a
 * position into a header, inner or footer range, delegating inner rows to the wrapped adapter.
 * Subclasses bind headers through onBindHeaderHolder. Grid and staggered layouts are set up so
 * that headers and footers span the full width.
 */
package com.albelio.fhzt.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header and footer view types are these bases plus an index. The inner adapter's types must
     * stay outside these ranges, or they would be taken for a header or footer.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 1000000;
    private static final int BASE_ITEM_TYPE_FOOTER = 2000000;

    /**
     * Each value holds one entry: the caller's key mapped to the header's data.
     */
    private SparseArrayCompat<SparseArrayCompat> mHeaderDatas = new SparseArrayCompat<>();
    private SparseArrayCompat<View> mFooterViews = new SparseArrayCompat<>();

    protected RecyclerView.Adapter mInnerAdapter;

    public HeaderRecyclerAndFooterWrapperAdapter(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public int getHeaderViewCount() {
        return mHeaderDatas.size();
    }

    public int getFooterViewCount() {
        return mFooterViews.size();
    }

    private int getInnerItemCount() {
        return mInnerAdapter != null ? mInnerAdapter.getItemCount() : 0;
    }

    public boolean isHeaderViewPos(int position) {
        return getHeaderViewCount() > position;
    }

    public boolean isFooterViewPos(int position) {

        // With 2 headers and 5 inner items, positions 0-1 are headers, 2-6 are inner items, and 7
        // and up are footers.
        return position >= getHeaderViewCount() + getInnerItemCount();
    }

    public void addHeaderView(int key, Object value) {
        SparseArrayCompat<Object> objectSparseArrayCompat = new SparseArrayCompat<>();
        objectSparseArrayCompat.put(key, value);
        // The type is the base plus the current count, so headers added in order get 1000000,
        // 1000001 and so on, and the sorted array keeps them in that order.
        mHeaderDatas.put(BASE_ITEM_TYPE_HEADER + mHeaderDatas.size(), objectSparseArrayCompat);
    }

    public void setHeaderView(int key, Object value) {
        boolean haveKey = false;
        // Every header with a matching key gets the new value in place; a new header is appended
        // only when none matches.
        for (int i = 0; i < mHeaderDatas.size(); i++) {
            SparseArrayCompat valueAt = mHeaderDatas.valueAt(i);
            if (key == valueAt.keyAt(0)) {
                valueAt.setValueAt(0, value);
                haveKey = true;
            }
        }
        if (!haveKey) {
            addHeaderView(key, value);
        }
    }

    public void setHeaderView(int index, int key, Object value) {
        // An index within range replaces that header's key and value under its existing view type;
        // any other index appends a new header.
        if (mHeaderDatas.size() > index) {
            SparseArrayCompat<Object> objectSparseArrayCompat = new SparseArrayCompat<>();
            objectSparseArrayCompat.put(key, value);
            mHeaderDatas.setValueAt(index, objectSparseArrayCompat);
        } else if (mHeaderDatas.size() == index) {
            addHeaderView(key, value);
        } else {
            addHeaderView(key, value);
        }
    }

    public void addFooterView(View view) {
        mFooterViews.put(BASE_ITEM_TYPE_FOOTER + mFooterViews.size(), view);
    }

    public void clearHeaderView() {
        mHeaderDatas.clear();
    }

    public void clearFooterView() {
        mFooterViews.clear();
    }

    public void setFooterView(View view) {
        clearFooterView();
        addFooterView(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // Indexing by position works because header types ascend in insertion order.
            return mHeaderDatas.keyAt(position);
        }
        if (isFooterViewPos(position)) {
            return mFooterViews.keyAt(position - getHeaderViewCount() - getInnerItemCount());
        }
        // Inner positions are shifted back by the header count, and the inner adapter gives the type.
        return mInnerAdapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types build a holder from the header's key, footer types wrap the stored view,
        // and any other type goes to the inner adapter.
        if (null != mHeaderDatas.get(viewType)) {
            return ViewHolder.get(parent.getContext(), null, parent, mHeaderDatas.get(viewType).keyAt(0), -1);
        } else if (null != mFooterViews.get(viewType)) {
            return new ViewHolder(parent.getContext(), mFooterViews.get(viewType));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int key, Object item);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderViewPos(position)) {
            int keyAt = mHeaderDatas.get(getItemViewType(position)).keyAt(0);
            onBindHeaderHolder(((ViewHolder) holder), position, keyAt, mHeaderDatas.get(getItemViewType(position)).get(keyAt));
            return;
        }
        if (isFooterViewPos(position)) {
            // Footers are shown as the views passed in, with no binding.
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeaderViewCount());
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + getInnerItemCount() + getFooterViewCount();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows take the full span count. Other rows keep the grid's
                    // previous lookup, or one span if there was none.
                    int viewType = getItemViewType(position);
                    if (mHeaderDatas.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (mFooterViews.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null)
                        return spanSizeLookup.getSpanSize(position);
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mInnerAdapter.onViewAttachedToWindow(holder);
        // Staggered grids have no span lookup, so header and footer rows are set to full span as
        // they attach.
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp != null
                    && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }

}
