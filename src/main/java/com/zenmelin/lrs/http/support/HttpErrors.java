/*
 * Turns low-level request failures into user-facing outcomes. toAppError swaps connection,
 * timeout, route and composite errors for a RequestException carrying the no-network text. It
 * swaps JSON and protobuf parse errors for one saying data parsing failed, and passes anything
 * else through unchanged. showError runs the same classification, shows the matching message as a
 * centered toast, and reports whether it recognised the error.
 */
package com.zenmelin.lrs.http.support;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.wolf.common.util.ToastUtil;

import java.net.ConnectException;
import java.util.concurrent.TimeoutException;

public class HttpErrors {

    /**
     * Only the top-level type is checked; a cause wrapped inside another exception is not
     * inspected, and any CompositeException counts as a network failure whatever it contains. For
     * example, a ConnectException yields a RequestException with AppConfig.getNoNetworkText(),
     * while any other IOException is returned as is.
     */
    public static Throwable toAppError(Throwable throwable) {
        Throwable e = throwable;
        if (e instanceof ConnectException) {
            e = new RequestException(AppConfig.getNoNetworkText());
        } else if (e instanceof JsonIOException || e instanceof JsonSyntaxException
                || e instanceof JsonParseException
                || e instanceof InvalidProtocolBufferException) {
            e = new RequestException("数据解析异常");
        } else if (e instanceof io.reactivex.exceptions.CompositeException) {
            e = new RequestException(AppConfig.getNoNetworkText());
        } else if (e instanceof TimeoutException) {
            e = new RequestException(AppConfig.getNoNetworkText());
        } else if (e instanceof okhttp3.internal.connection.RouteException) {
            e = new RequestException(AppConfig.getNoNetworkText());
        }
        return e;
    }

    /**
     * Returns true when a toast was shown and false otherwise, so callers can fall back to their
     * own handling. A RequestException, including one produced by toAppError, reaches the else
     * branch and returns false.
     */
    public static boolean showError(Throwable throwable) {
        boolean handle = true;
        if (throwable instanceof ConnectException) {
            // AppController.getContext() supplies the context, so callers need not pass one.
            ToastUtil.showCenter(AppController.getContext(), AppConfig.getNoNetworkText());
        } else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException
                || throwable instanceof JsonParseException
                || throwable instanceof InvalidProtocolBufferException) {
            ToastUtil.showCenter(AppController.getContext(), "数据解析异常");
        } else if (throwable instanceof io.reactivex.exceptions.CompositeException) {
            ToastUtil.showCenter(AppController.getContext(), AppConfig.getNoNetworkText());
        } else if (throwable instanceof TimeoutException) {
            ToastUtil.showCenter(AppController.getContext(), AppConfig.getNoNetworkText());
        } else if (throwable instanceof okhttp3.internal.connection.RouteException) {
            ToastUtil.showCenter(AppController.getContext(), AppConfig.getNoNetworkText());
        } else {
            handle = false;
        }
        return handle;
    }


}
