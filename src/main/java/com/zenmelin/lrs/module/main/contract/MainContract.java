package com.zenmelin.lrs.module.main.contract;

import android.os.Bundle;

import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.base.mvp.BaseView;

import io.reactivex.disposables.Disposable;

/**
 * The tabbed main screen of the phone sign-in flow.
 */
public interface MainContract {

    interface View extends BaseView {

        void showUpdateDialog(String url);

        /**
         * A disposable that is disposed when the screen is destroyed.
         */
        Disposable bindLifecycle();
    }

    interface Presenter extends BasePresenter {

        void resume();

        void pause();

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);
    }
}
