/*
 * bind returns an empty Disposable at once and disposes it from a lifecycle observer when the
 * owner reaches ON_DESTROY. Callers can check isDisposed to tell that the screen is gone.
 */
package com.zenmelin.lrs.manager;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

/**
 * Binds a disposable to a screen's life: it reads disposed once the screen is destroyed.
 */
public class LifecycleBinder {

    public static Disposable bind(LifecycleOwner owner) {
        final Disposable disposable = Disposables.empty();
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer removes itself, so the lifecycle holds no reference to it after
                    // the destroy event.
                    source.getLifecycle().removeObserver(this);
                    disposable.dispose();
                }
            }
        });
        return disposable;
    }
}
