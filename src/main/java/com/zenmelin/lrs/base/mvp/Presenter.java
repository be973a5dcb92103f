/*
 * Lifecycle contract for presenters: start, detach, and attaching Rx disposables.
 */
package com.zenmelin.lrs.base.mvp;

import io.reactivex.disposables.Disposable;

/**
 * mvp p层接口 定义方法 presenter层实现
 */

public interface Presenter {

    void start();

    void detach();

    void attach(Disposable disposable);
}
