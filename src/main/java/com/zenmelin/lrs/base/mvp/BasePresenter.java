package com.zenmelin.lrs.base.mvp;

/**
 * The presenter type the user-center contracts and some screens name; a Presenter.
 */
public interface BasePresenter extends Presenter {
}
