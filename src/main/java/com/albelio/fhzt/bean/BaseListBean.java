package com.albelio.fhzt.bean;

import java.util.List;

/**
 * One page of a paged answer: its page number, whether more pages follow, and its rows.
 */
public class BaseListBean<T> {

    private int currentPage;
    private boolean hasMore;
    private List<T> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public List<T> getList() {
        return list;
    }
}
