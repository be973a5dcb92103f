/*
 * A ViewPager whose swiping can be switched off. With noScroll set, both touch methods return
 * false, so the pager neither intercepts nor consumes touches and its pages stay put under a
 * swipe. By default it behaves as a plain ViewPager.
 */
package com.zenmelin.lrs.module.main.help;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NestedViewPager extends ViewPager {
    private boolean noScroll;

    public NestedViewPager(Context context) {
        super(context);
    }

    public NestedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return noScroll == false ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return noScroll == false ? super.onInterceptTouchEvent(event) : false;
    }
}
