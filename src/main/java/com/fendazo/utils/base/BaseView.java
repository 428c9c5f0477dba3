package com.fendazo.utils.base;

/**
 * Callbacks a view gives its presenter for errors and loading indicators.
 */
public interface BaseView {
    void onError(Object error);

    void onNetWorkError();

    void showLoading();

    void hideLoading();
}
