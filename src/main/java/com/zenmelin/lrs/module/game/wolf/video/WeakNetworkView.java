/*
 * Shows an animated image from layout_weak_network; the image's drawable must be an
 * AnimationDrawable or the constructor's cast fails. The animation is stopped when the view leaves
 * the window, and no code here starts it.
 */
package com.zenmelin.lrs.module.game.wolf.video;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

public class WeakNetworkView extends ConstraintLayout {

    private final ImageView networkImage;
    private final AnimationDrawable animation;

    public WeakNetworkView(Context context) {
        this(context, null);
    }

    public WeakNetworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, ResourceHelper.getLayoutId("layout_weak_network"), this);
        networkImage = (ImageView) findViewById(ResourceHelper.getIdId("image"));
        animation = (AnimationDrawable) networkImage.getDrawable();
    }

    public void stopAnimation() {
        // The isRunning check skips stop when the animation is already idle.
        if (animation.isRunning()) {
            animation.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        if (networkImage != null) {
            networkImage.clearAnimation();
        }
        super.onDetachedFromWindow();
    }
}
