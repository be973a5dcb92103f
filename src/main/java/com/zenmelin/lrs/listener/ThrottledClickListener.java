/*
 * Forwards view clicks to onDebouncedClick, ignoring any that come within interval milliseconds of
 * the last accepted click; the clicked view is not passed on.
 */
package com.zenmelin.lrs.listener;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    private long lastClickTime;

    /**
     * Fixed at 600 ms because nothing here changes it; the gap must strictly exceed this value.
     */
    private long interval = 600;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime > interval) {
            onDebouncedClick();
            lastClickTime = now;
        }
    }

    protected abstract void onDebouncedClick();
}
