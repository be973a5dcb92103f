/*
 * Wraps any drawable it is given in a top-anchored vertical ClipDrawable, so the image starts
 * fully hidden and can be revealed by raising the clip level. startReveal runs a ValueAnimator
 * that grows the level from empty to full. It shows the view when it starts and sets it GONE when
 * it ends or is cancelled, so the image is seen only while the reveal plays. reset cancels a
 * running reveal and clips the image back to nothing, and detaching drops the animator so the next
 * reveal builds a new one.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;

/**
 * Image view that reveals its drawable from the top, then hides itself.
 */
public class ScratchedView extends AppCompatImageView {

    /**
     * Wrapper around the current drawable; startReveal and reset skip it while it is null.
     */
    private ClipDrawable clipDrawable;
    private ValueAnimator revealAnimator;

    public ScratchedView(Context context) {
        super(context);
    }

    public ScratchedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScratchedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        // ClipDrawable levels run from 0 to 10000. At 0 nothing is drawn and at 10000 the whole
        // image is shown, and VERTICAL clipping keeps the visible part anchored at the top.
        clipDrawable = new ClipDrawable(drawable, Gravity.TOP, ClipDrawable.VERTICAL);
        clipDrawable.setLevel(0);// hide
        super.setImageDrawable(clipDrawable);
    }

    public void startReveal(long duration) {
        if (clipDrawable != null) {
            // Clipping is reset first, so each reveal starts from empty even though an earlier one
            // ended at full.
            clipDrawable.setLevel(0);
            // The animator is built once, and again after a detach. The duration given when it is
            // built is kept, and later values are not applied.
            if (revealAnimator == null) {
                revealAnimator = ValueAnimator.ofInt(0, 100)
                        .setDuration(duration);
                revealAnimator.setInterpolator(new AccelerateInterpolator());
                revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Integer from = (Integer) animation.getAnimatedValue();
                        // Maps the animated 0 to 100 onto the clip range. A value of 50 gives
                        // level 5000, which shows the top half of the image.
                        clipDrawable.setLevel(from * 100);
                    }
                });
                revealAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setVisibility(GONE);
                    }
                });
            }
            // A call during a running reveal leaves that reveal running instead of restarting it.
            if (!revealAnimator.isRunning()) {
                revealAnimator.start();
            }
        }
    }

    /**
     * Stops a reveal and hides the drawable again.
     */
    public void reset() {
        if (revealAnimator != null && revealAnimator.isRunning()) {
            revealAnimator.cancel();
        }
        if (clipDrawable != null) {
            clipDrawable.setLevel(0);
        }
    }

    public void startReveal() {
        startReveal(800);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (revealAnimator != null && revealAnimator.isRunning()) {
            revealAnimator.cancel();
        }
        if (revealAnimator != null) {
            revealAnimator.removeAllListeners();
            revealAnimator.removeAllUpdateListeners();
            revealAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
