/*
 * Fragment base that creates a presenter on every attach, starts it at the startPresenter step of
 * onViewCreated and detaches it in onDetach.
 */
package com.zenmelin.lrs.base;

import android.content.Context;

import com.zenmelin.lrs.base.mvp.ExtendedView;
import com.zenmelin.lrs.base.mvp.Presenter;

public abstract class BaseMvpFragment<P extends Presenter> extends BaseFragment implements ExtendedView<P> {

    protected P presenter;

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    protected void startPresenter() {
        if (presenter != null) {
            presenter.start();
        }
    }

    protected abstract P createPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, so the presenter exists before any view hook runs; each new attach
        // replaces it.
        presenter = createPresenter();
    }

    public P getPresenter() {
        return presenter;
    }

}
