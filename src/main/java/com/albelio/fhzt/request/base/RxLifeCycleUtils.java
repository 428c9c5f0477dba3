package com.albelio.fhzt.request.base;

import com.fendazo.utils.base.BaseView;
import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.ObservableTransformer;

/**
 * Ends a request with its view: the view (an RxAppCompatActivity or RxFragment) gives its own
 * lifecycle transformer.
 */
public class RxLifeCycleUtils {

    public static <T> ObservableTransformer<T, T> bindToLifecycle(BaseView view) {
        return ((LifecycleProvider<?>) view).bindToLifecycle();
    }
}
