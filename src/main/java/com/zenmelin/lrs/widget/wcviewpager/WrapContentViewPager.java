/*
 * Sizes a ViewPager to its content and can turn off swiping while setCurrentItem keeps working.
 */
package com.zenmelin.lrs.widget.wcviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager as tall as its tallest page when its height is wrap_content. With no touch, swiping
 * does not turn the pages; setCurrentItem still does.
 */
public class WrapContentViewPager extends ViewPager {

    private boolean noTouch;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoTouch(boolean noTouch) {
        this.noTouch = noTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With wrap_content or an at-most height, each child page is measured with unlimited
        // height and the tallest wins. Only pages currently added as children count, so the height
        // can change as pages are added or removed while paging.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false in both touch methods lets the events pass without the pager acting on
        // them.
        return !noTouch && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noTouch && super.onTouchEvent(ev);
    }
}
