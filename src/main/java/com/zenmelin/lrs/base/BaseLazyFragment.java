/*
 * Fragment that tracks pager visibility and calls loadData once when its view is created and again
 * each time it becomes visible. The visible and viewCreated flags are left for loadData to check.
 */
package com.zenmelin.lrs.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean visible;
    protected boolean viewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists, so loadData may run from onVisible while
        // viewCreated is still false.
        if (getUserVisibleHint()) {
            visible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewCreated = true;
        loadData();
    }

    /**
     * 当前fragment不可见时触发
     */
    protected void onInvisible() {

    }

    /**
     * 当前fragment可见时触发
     */
    protected void onVisible() {
        loadData();
    }

    public abstract void loadData();
}
