/*
 * Turns the app bar's raw offset callbacks into three states. It calls onStateChanged only when
 * the state differs from the last one seen, so a subclass gets one call per transition instead of
 * one per scroll step.
 */
package com.zenmelin.lrs.module.usercenter;

import io.github.iamyours.flingappbarlayout.AppBarLayout;

public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,  //完全展开
        COLLAPSED, //完全收起
        IDLE       //中间状态
    }

    /**
     * The state starts as IDLE. With a scroll range of 300, a first offset of -150 stays IDLE and
     * fires nothing, while an offset of -300 reports COLLAPSED.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(layout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= layout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(layout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(layout, State.IDLE);
            }
            state = State.IDLE;
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
