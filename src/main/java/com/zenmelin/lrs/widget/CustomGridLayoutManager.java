/*
 * Grid layout manager whose vertical scrolling can be switched off at runtime; scrolling is
 * enabled by default.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the superclass's own check to allow it.
        return scrollEnabled && super.canScrollVertically();
    }
}
