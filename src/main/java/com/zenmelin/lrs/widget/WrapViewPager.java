package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmelin.lrs.widget.wcviewpager.WrapContentViewPager;

/**
 * The name the crime card pages use for WrapContentViewPager; no scroll is its no touch.
 */
public class WrapViewPager extends WrapContentViewPager {

    public WrapViewPager(Context context) {
        super(context);
    }

    public WrapViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        setNoTouch(noScroll);
    }
}
