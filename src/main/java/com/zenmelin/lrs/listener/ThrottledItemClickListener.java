/*
 * Throttles item clicks from a quick adapter, calling onItemClicked only when more than 600 ms
 * have passed since the last accepted click.
 */
package com.zenmelin.lrs.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class ThrottledItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private long lastClickTime;

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        long now = System.currentTimeMillis();
        // The first click passes because lastClickTime starts at zero; for example, clicks at 1000
        // and 1400 give a gap of 400, so the second is dropped.
        if (now - lastClickTime > 600) {
            onItemClicked(baseQuickAdapter, view, i);
            // Set only on acceptance, so a burst of dropped taps still allows a click 601 ms after
            // the accepted one.
            lastClickTime = now;
        }
    }

    protected abstract void onItemClicked(BaseQuickAdapter adapter, View view, int position);

}
