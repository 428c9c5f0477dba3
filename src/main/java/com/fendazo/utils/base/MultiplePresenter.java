/*
 * A presenter that groups several child presenters behind one view.
 */
package com.fendazo.utils.base;

import java.util.ArrayList;
import java.util.List;

public class MultiplePresenter<T extends BaseView> extends BasePresenter<T> {
    /**
     * The view given at construction, which every added child is attached to.
     */
    private T mView;
    private List<BasePresenter> presenters = new ArrayList<>();
    public MultiplePresenter(T view){
        mView = view;
    }

    /**
     * Each presenter is attached and then kept; passing the same one twice attaches it twice and
     * later detaches it twice.
     */
    final public <K extends BasePresenter<T>> void addPresenter(K... presenter){
        for (BasePresenter basePresenter : presenter) {
            basePresenter.attachView(mView);
            presenters.add(basePresenter);
        }
    }

    @Override
    public void detachView() {
        // Detaches every child added so far, in the order they were added.
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
    }
}
