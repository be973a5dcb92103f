/*
 * Generic callback that hands back one value of type T.
 */
package com.zenmelin.lrs.listener;

public interface ValueCallback<T> {
    void onValue(T t);
}
