/*
 * Extends the adapter listener's onSimpleItemClick so that item clicks reach onSimpleClicked only
 * when they are more than 600 ms apart, with the adapter, view and position passed unchanged.
 */
package com.zenmelin.lrs.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class ThrottledSimpleItemClickListener extends OnItemClickListener {
    private long lastClickTime;

    @Override
    public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        long now = System.currentTimeMillis();
        // A gap of exactly 600 ms is rejected because the test is strictly greater; since
        // lastClickTime starts at zero, the first click passes.
        if (now - lastClickTime > 600) {
            onSimpleClicked(baseQuickAdapter, view, i);
            // Recording the time after the callback means only forwarded clicks start a new 600 ms
            // window; dropped clicks leave it unchanged.
            lastClickTime = now;
        }
    }


    protected abstract void onSimpleClicked(BaseQuickAdapter adapter, View view, int position);
}
