/*
 * Holds the main screen's state about a pending forced update and shows the update dialog at most
 * once per screen. The view calls resume, saveState and restoreState from its lifecycle. The asked
 * flag is kept in the saved Bundle so that a recreated screen does not ask again. detach disposes
 * the subscriptions handed in through attach and drops the view.
 */
package com.zenmelin.lrs.module.main.presenter;

import android.os.Bundle;

import com.zenmelin.lrs.manager.UpdateManager;
import com.zenmelin.lrs.module.main.contract.MainContract;
import com.zenmelin.lrs.util.AppUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Asks for the update once a screen's life when a forced update is pending; whether it was asked
 * survives a recreated screen through the saved state.
 */
public class MainPresenter implements MainContract.Presenter {

    private static final String KEY_UPDATE_ASKED = "update_asked";

    private MainContract.View view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True once the dialog has been requested; it is restored from the saved state.
     */
    private boolean updateAsked;

    public MainPresenter(MainContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void resume() {
        if (view != null && !updateAsked && UpdateManager.getInstance().isForceUpdate()) {
            // The flag is set before the dialog is shown, so later resumes skip it even if the
            // user leaves it open.
            updateAsked = true;
            view.showUpdateDialog(AppUtils.getUpdateUrl());
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putBoolean(KEY_UPDATE_ASKED, updateAsked);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // On a first creation the bundle is null and the flag stays false.
        if (savedInstanceState != null) {
            updateAsked = savedInstanceState.getBoolean(KEY_UPDATE_ASKED, false);
        }
    }

    @Override
    public void detach() {
        // clear disposes every held subscription, and attach can still be used afterwards.
        disposables.clear();
        view = null;
    }

    @Override
    public void attach(Disposable disposable) {
        disposables.add(disposable);
    }
}
