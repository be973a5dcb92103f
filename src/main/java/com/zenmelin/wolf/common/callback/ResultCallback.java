package com.zenmelin.wolf.common.callback;

/**
 * The outcome of an operation and its message, e.g. (sent, error text).
 */
public interface ResultCallback<T, U> {

    void onResult(T t, U u);
}
