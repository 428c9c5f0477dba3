/*
 * A fragment base that takes its presenter from createPresenter and attaches itself as the view,
 * then detaches it in the removePresenter hook; a null presenter skips both steps.
 */
package com.fendazo.utils.base;

public abstract class BaseMVPFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    protected T mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void removePresenter() {
        if (null != mPresenter) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onNetWorkError() {
    }

    protected abstract T createPresenter();
}
