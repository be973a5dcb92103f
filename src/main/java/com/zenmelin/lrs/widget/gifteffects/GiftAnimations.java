package com.zenmelin.lrs.widget.gifteffects;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The animations of a gift row: entering from the left, and the bounce of a combo.
 */
public class GiftAnimations {

    /**
     * Slides in from the left edge while fading in, over 400 ms.
     */
    public static AnimationSet createEnterAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(400);
        return set;
    }

    /**
     * Grows to 1.2 times around the centre and back, over 300 ms.
     */
    public static Animation createComboAnimation(Context context) {
        ScaleAnimation scale = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(150);
        scale.setRepeatCount(1);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setInterpolator(new OvershootInterpolator());
        return scale;
    }
}
