package com.albelio.fhzt.request.base;

/**
 * Envelope of the truck API's replies: {result, errorMsg, data}; result 1 means success.
 */
public class NewBaseObjectBean<T> {
    private int result;
    private String errorMsg;
    private T data;

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getData() {
        return data;
    }
}
