package com.zenmelin.lrs.util;

import android.content.Context;

/**
 * Rx错误处理辅助
 */

public class RxErrorHandler {

    public static void initErrorHandler(Context ignored) {
        // The handler prints each non-null throwable. The context argument is never used.
        io.a.h.a_2.a(new io.a.d.g<Throwable>() {
            @Override
            public void a(Throwable throwable) throws Exception {
                if (throwable != null) {
                    throwable.printStackTrace();
                }
            }
        });
    }

    public static void prepare() {
    }
}
