/*
 * Wraps AdapterView item clicks so subclasses get onItemClicked only for clicks spaced more than
 * 600 ms apart.
 */
package com.zenmelin.lrs.listener;

import android.view.View;
import android.widget.AdapterView;

public abstract class ThrottledAdapterViewClickListener implements AdapterView.OnItemClickListener {
    private long lastClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = System.currentTimeMillis();
        // lastClickTime starts at zero, so the first click passes; a click 600 ms or less after
        // the last accepted one is dropped.
        if (now - lastClickTime > 600) {
            onItemClicked(view, position);
            // Only accepted clicks reset the timer, so rapid taps cannot keep extending the quiet
            // period.
            lastClickTime = now;
        }
    }

    protected abstract void onItemClicked(View view, int position);
}
