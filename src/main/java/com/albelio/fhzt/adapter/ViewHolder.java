/*
 * Wraps an inflated row view and finds its children by id, with setText chaining back to the
 * holder.
 */
package com.albelio.fhzt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder of the header and footer rows of HeaderRecyclerAndFooterWrapperAdapter.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(Context context, View itemView) {
        super(itemView);
    }

    /**
     * A new holder over layoutId inflated into parent.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Every call inflates a fresh view; parent supplies the layout params but the view is not
        // attached, since RecyclerView attaches the row itself.
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * The result is cast to whatever view type the caller assigns it to.
     */
    public <T extends View> T getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
