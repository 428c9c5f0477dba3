/*
 * Sorts a failed request by the type of its exception, in a fixed order, and wraps it with a code
 * and a message for the user. The original Throwable stays attached as the cause.
 */
package com.albelio.fhzt.request.base;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request's Throwable into a code RequestSubscribe routes by: 1000 unknown, 1001 parse
 * error, 1002 no connection, 1003 HTTP error, 1005 time-out; a ServerException keeps its code.
 */
public class RetrofitException {

    public static ResponseThrowable retrofitException(Throwable e) {
        // The first matching branch wins. For example, an HTTP 404 gives code 1003, and the status
        // number is part of the message.
        if (e instanceof HttpException) {
            return new ResponseThrowable(e, 1003, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof ServerException) {
            // A ServerException passes its own code and message through unchanged.
            return new ResponseThrowable(e, ((ServerException) e).code, e.getMessage());
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            return new ResponseThrowable(e, 1001, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, 1002, "连接失败，请检查网络");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, 1005, "连接超时");
        }
        // Any type not listed above ends here with code 1000.
        return new ResponseThrowable(e, 1000, "未知错误");
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * Holds the same text as getMessage(), so callers can read it as a field.
         */
        public String message;

        public ResponseThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
