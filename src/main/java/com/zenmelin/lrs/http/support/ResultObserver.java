/*
 * RxJava observer that forwards each item to handleData and every error, first mapped through
 * HttpErrors.toAppError, to handleError; completion is ignored.
 */
package com.zenmelin.lrs.http.support;

public abstract class ResultObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        handleData(t);
    }

    @Override
    public void onError(Throwable t) {
        // Subclasses receive a RequestException for known network and parse failures, and the
        // original throwable otherwise.
        handleError(HttpErrors.toAppError(t));
    }

    @Override
    public void onComplete() {

    }

    public abstract void handleData(T t);

    public abstract void handleError(Throwable e);

}
