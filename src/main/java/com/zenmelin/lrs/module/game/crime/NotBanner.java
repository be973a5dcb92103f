/*
 * Banner subclass whose only override passes page scroll state changes straight to Banner, so it
 * behaves exactly as Banner does. It can be declared in layouts wherever a Banner is expected.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

public class NotBanner extends Banner {

    public NotBanner(Context context) {
        super(context);
    }

    public NotBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

}
