/*
 * Adapts an RxJava Observer into success, failure, network-error and exception callbacks for the
 * Api calls. onNext sorts each item by its response envelope, and onError maps the throwable
 * through RetrofitException to a numeric code before choosing a callback.
 */
package com.albelio.fhzt.request.base;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 统一处理url错误、数据返回、等相关消息
 */
public abstract class RequestSubscribe<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        onNetSubscribe(d);
    }

    @Override
    public void onNext(T data) {
        // The envelope type decides the success test: isSuccess for BaseObjectBean, and a result
        // equal to 1 for NewBaseObjectBean.
        if (data instanceof BaseObjectBean) {
            BaseObjectBean responseResult = (BaseObjectBean) data;
            if (responseResult.isSuccess()) {
                //请求成功
                onRequestSuccess(data);
            } else {
                //请求失败
                onRequestError(data);
                // The toast appears after onRequestError returns and shows the server's message.
                ToastUtils.showShort(responseResult.msg);
            }
        } else if (data instanceof NewBaseObjectBean) {
            NewBaseObjectBean responseResult = (NewBaseObjectBean) data;
            if (responseResult.getResult() == 1) {
                //请求成功
                onRequestSuccess(data);
            } else {
                //请求失败
                onRequestError(data);
                ToastUtils.showShort(responseResult.getErrorMsg());
            }
        } else {
            // Any other type, such as String or CheckVersionBean, counts as a success without
            // inspection.
            onRequestSuccess(data);
        }
    }

    @Override
    public void onError(Throwable e) {
        RetrofitException.ResponseThrowable ex = RetrofitException.retrofitException(e);
        // Codes 1000, 1002, 1003 and 1005 go to onNetWorkError plus a toast; 1001 and every other
        // code go to onRequestException with a failed BaseObjectBean that carries the message and
        // code.
        switch (ex.code) {
            case 1000:
            case 1002:
            case 1003:
            case 1005:
                onNetWorkError();
                ToastUtils.showShort(ex.message);
                break;
            case 1001:
                onRequestException(new BaseObjectBean(false, ex.message, 1001));
                break;
            default:
                onRequestException(new BaseObjectBean(false, ex.message, ex.code));
                break;
        }
    }

    /**
     * Results arrive only through onNext or onError, so completion needs no handling.
     */
    @Override
    public void onComplete() {
    }

    /**
     * 订阅网络
     *
     * @param d
     */
    protected void onNetSubscribe(Disposable d) {
    }

    /**
     * 网络错误
     */
    protected abstract void onNetWorkError();

    /**
     * 请求错误
     *
     * @param data
     */
    protected abstract void onRequestError(T data);

    /**
     * 请求成功
     *
     * @param data
     */
    protected abstract void onRequestSuccess(T data);

    /**
     * 请求异常
     */
    protected void onRequestException(BaseObjectBean baseInfo) {
    }
}
