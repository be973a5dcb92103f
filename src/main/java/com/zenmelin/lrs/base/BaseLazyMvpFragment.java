/*
 * MVP fragment that loads lazily: loadData runs only when the view has been created and the pager
 * has marked the fragment visible, whichever happens last.
 */
package com.zenmelin.lrs.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenmelin.lrs.base.mvp.Presenter;

public abstract class BaseLazyMvpFragment<P extends Presenter> extends BaseMvpFragment<P> {

    protected boolean visible;
    protected boolean viewCreated;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewCreated = true;
        onVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {}

    protected void onVisible() {
        // Example: a visible hint that arrives before view creation is skipped; onViewCreated then
        // calls onVisible with both flags true and loads. Every later visible hint loads again.
        if (viewCreated && visible) {
            loadData();
        }
    }

    public abstract void loadData();
}
