/*
 * Activity base that creates its presenter on first need, starts it at onCreate's initPresenter
 * step and detaches it in release.
 */
package com.zenmelin.lrs.base;

import com.zenmelin.lrs.base.mvp.Presenter;

public abstract class BaseMvpActivity<P extends Presenter> extends BaseActivity {

    public P presenter;

    @Override
    protected void initPresenter() {
        // A presenter already made by an earlier getPresenter call is reused; if createPresenter
        // returns null, start is skipped.
        presenter = presenter == null ? createPresenter() : presenter;
        if (presenter != null) {
            presenter.start();
        }
    }

    public P getPresenter() {
        P p = presenter == null ? createPresenter() : presenter;
        presenter = p;
        return p;
    }

    @Override
    public void release() {
        // Runs the base release first, then detaches the presenter.
        super.release();
        if (presenter != null) {
            presenter.detach();
        }
    }

    public abstract P createPresenter();
}
