package com.zenmelin.lrs.widget.gifteffects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

/**
 * The "xN" count of a gift row jumps from 1.8 times its size back to normal.
 */
public class GiftNumberEffect {

    public void play(View numberView) {
        ScaleAnimation scale = new ScaleAnimation(1.8f, 1f, 1.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);
        scale.setInterpolator(new OvershootInterpolator());
        numberView.startAnimation(scale);
    }
}
