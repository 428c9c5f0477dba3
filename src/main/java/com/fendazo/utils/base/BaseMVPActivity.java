/*
 * An activity base that takes its presenter from createPresenter, attaches itself as the view, and
 * detaches it in onDestroy before the superclass teardown; a null presenter skips both steps.
 */
package com.fendazo.utils.base;

public abstract class BaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView{
    protected T mPresenter;

    @Override
    protected void initPresenter() {
        mPresenter = createPresenter();
        if (null != mPresenter) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onNetWorkError() {
    }

    @Override
    protected void onDestroy() {
        if (null != mPresenter) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract T createPresenter();
}
