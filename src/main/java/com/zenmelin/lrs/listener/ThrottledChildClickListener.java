/*
 * Filters child-view clicks from a quick adapter, passing them to onChildClicked only when more
 * than 600 ms separate them from the last accepted click.
 */
package com.zenmelin.lrs.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ThrottledChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    private long lastClickTime;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        long now = System.currentTimeMillis();
        // Example: with a click accepted at 1000, a tap at 1500 gives 500 and is dropped, while
        // one at 1700 gives 700 and passes.
        if (now - lastClickTime > 600) {
            onChildClicked(adapter, view, position);
            // Updated only after a click is forwarded, so dropped taps do not push the window
            // forward.
            lastClickTime = now;
        }
    }

    protected abstract void onChildClicked(BaseQuickAdapter adapter, View view, int position);

}
