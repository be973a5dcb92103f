/*
 * Click listener that splits taps into accepted and rapid ones. A tap goes to onDebouncedClick
 * only if more than intervalMillis (1000 ms by default) has passed since the last accepted tap;
 * otherwise onRapidClick runs.
 */
package com.zenmelin.lrs.util;

import android.view.View;

/**
 * 点击防抖封装类
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Time of the last accepted tap; starting at 0 lets the first tap pass for any ordinary
     * interval.
     */
    private long lastClickTime;

    private long intervalMillis = 1000L;

    public DebouncedClickListener(){}

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // The comparison is strict: with the default, a tap exactly 1000 ms after the last
        // accepted one is rapid, and one at 1001 ms passes. Rapid taps do not move lastClickTime,
        // so the window counts from the last accepted tap.
        if (currentClickTime - lastClickTime > intervalMillis) {
            onDebouncedClick();
            lastClickTime = currentClickTime;
        } else {
            onRapidClick();
        }
    }

    protected abstract void onDebouncedClick();

    protected abstract void onRapidClick();
}
