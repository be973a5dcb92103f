/*
 * Installs a global RxJava error handler that just prints the stack trace of errors RxJava could
 * not deliver to a subscriber.
 */
package com.zenmelin.lrs.util;

import android.content.Context;

/**
 * Rx错误处理辅助
 */

public class RxErrorHandler {

    /**
     * The Context is not used; each call replaces any previously installed handler.
     */
    public static void initErrorHandler(Context ignored) {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static void prepare() {
    }
}
