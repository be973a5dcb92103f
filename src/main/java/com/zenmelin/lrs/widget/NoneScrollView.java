/*
 * A ScrollView that never intercepts touches from its children and consumes none itself, so
 * dragging does not scroll it. A touch that reaches the view itself hides the soft keyboard if it
 * is showing on the top BaseActivity from ActivityStack.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.wolf.common.util.DensityUtil;

public class NoneScrollView extends ScrollView {
    public NoneScrollView(Context context) {
        super(context);
    }

    public NoneScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoneScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every gesture to the children, so this view never takes over a
        // drag.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // This runs only for touches that no child consumed, such as taps on empty space. If the
        // keyboard is showing, it is hidden.
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity != null && DensityUtil.isKeyboardShown(activity)) {
            DensityUtil.hideKeyboard(activity);
        }
        // Returning false skips ScrollView's own touch scrolling and lets the touch go back to the
        // parent.
        return false;
    }
}
