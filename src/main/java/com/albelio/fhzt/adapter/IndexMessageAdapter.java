/*
 * Holds a list of strings for a BaseQuickAdapter but binds nothing, so each row shows its layout
 * as inflated.
 */
package com.albelio.fhzt.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class IndexMessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public IndexMessageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String bean) {

    }
}
