/*
 * Plain holder that Gson fills from the backend's replies. The three-argument constructor sets
 * only the status fields and leaves data null.
 */
package com.albelio.fhzt.request.base;

/**
 * Envelope of the backend's replies: {success, code, msg, data}.
 */
public class BaseObjectBean<T> {
    public boolean success;
    public int code;
    public String msg;
    public T data;

    public BaseObjectBean() {
    }

    public BaseObjectBean(boolean success, String msg, int code) {
        this.success = success;
        this.msg = msg;
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }
}
