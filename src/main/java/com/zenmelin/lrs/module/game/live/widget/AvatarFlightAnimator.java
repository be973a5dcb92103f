/*
 * Flies an image from the centre of one avatar to the centre of another along a quadratic curve,
 * growing it from half to full size over 800 ms. The constructor adds the image to the parent at
 * once, and start() reads both avatars' window positions and runs the animation. The animator
 * listens to its own set, so it shows the image at start and, at the end, hides it, notifies the
 * FlightListener and removes it. setListener and setTag return this, so calls can chain before
 * start().
 */
package com.zenmelin.lrs.module.game.live.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.zenmelin.wolf.common.util.DensityUtil;

public class AvatarFlightAnimator implements Animator.AnimatorListener {

    private AnimatorSet animatorSet;
    private FlightListener listener;
    private FlightImageView flightImage;

    private ViewGroup parent;
    private LiveAvatarView fromAvatar;
    private LiveAvatarView toAvatar;
    private String tag;

    public AvatarFlightAnimator(ViewGroup parent, LiveAvatarView fromAvatar, LiveAvatarView toAvatar, int resId) {
        this.parent = parent;
        this.fromAvatar = fromAvatar;
        this.toAvatar = toAvatar;
        // The image joins the parent here, before start(), and stays there until the end of the
        // flight removes it.
        flightImage = new FlightImageView(parent.getContext());
        flightImage.setImageResource(resId);
        parent.addView(flightImage);
    }

    public AvatarFlightAnimator setListener(FlightListener listener) {
        this.listener = listener;
        return this;
    }

    public AvatarFlightAnimator setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AvatarFlightAnimator start() {
        int[] fArr = new int[2];
        int[] tArr = new int[2];
        // Both avatars must already be laid out, or their locations and measured sizes read as
        // zero.
        fromAvatar.getLocationInWindow(fArr);
        toAvatar.getLocationInWindow(tArr);

        PointF fPoint = new PointF();
        PointF tPoint = new PointF();
        PointF cPoint = new PointF();

        //从开始位置中心计算
        fPoint.x = fArr[0] + (fromAvatar.getMeasuredWidth() - flightImage.getDrawable().getIntrinsicWidth()) / 2f;
        fPoint.y = fArr[1] + (fromAvatar.getMeasuredHeight() - flightImage.getDrawable().getIntrinsicHeight()) / 2f;

        //目标位置中心计算
        tPoint.x = tArr[0] + (toAvatar.getMeasuredWidth() - flightImage.getDrawable().getIntrinsicWidth()) / 2f;
        tPoint.y = tArr[1] + (toAvatar.getMeasuredHeight() - flightImage.getDrawable().getIntrinsicHeight()) / 2f;

        //贝塞尔曲线的控制点默认取TA X上的位置，起始位置的Y位置
        if (fPoint.y != tPoint.y){
            cPoint.y = fPoint.y;
            cPoint.x = tPoint.x;
        }else {
            cPoint.x = fPoint.x + (tPoint.x - fPoint.x)/2f;
            cPoint.y = fPoint.y - DensityUtil.dp2px(fromAvatar.getContext(), 60f);
        }

        animatorSet = new AnimatorSet();
        // The name "pointF" makes ObjectAnimator call FlightImageView.setPointF with each point
        // the evaluator returns.
        ObjectAnimator pointFAnim = ObjectAnimator.ofObject(flightImage, "pointF", new BezierEvaluator(cPoint), fPoint, tPoint);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(flightImage, "scaleX", 0.5f, 1);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(flightImage, "scaleY", 0.5f, 1);
        pointFAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        animatorSet.setDuration(800);
        animatorSet.addListener(this);
        animatorSet.playTogether(pointFAnim, scaleXAnim, scaleYAnim);

        animatorSet.start();

        return this;
    }

    public void cancel() {
        if (animatorSet != null) {
            // Listeners are removed first so that the end callback fired by cancelling the set
            // never reaches onAnimationEnd, and a cancelled flight reports no finish.
            animatorSet.removeAllListeners();
            if (animatorSet.isStarted() || animatorSet.isRunning()) animatorSet.cancel();
        }
        listener = null;
    }

    public String getTag() {
        return tag;
    }

    public LiveAvatarView getToAvatar() {
        return toAvatar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        flightImage.setVisibility(View.VISIBLE);
        flightImage.setScaleX(0.5f);
        flightImage.setScaleY(0.5f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        flightImage.setVisibility(View.GONE);
        // The listener is told first and the image then leaves the parent; both steps run only
        // when a listener is set.
        if (listener != null) {
            listener.onFlightFinished(this);
            parent.removeView(flightImage);
            flightImage = null;
        }
        // Calling cancel() here drops the listener, so it is told at most once.
        cancel();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public interface FlightListener {
        void onFlightFinished(AvatarFlightAnimator animation);
    }
}
