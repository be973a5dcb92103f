/*
 * Draws four concentric stroked rings around a centred avatar while an animation flag is set, and
 * sizes two child frames to hold the avatar. Ring radii and alphas arrive through the kept
 * setters, which property animators can call by name, and onDraw reads them on every frame. A size
 * change recomputes the stroke widths and the avatar size, and layout applies that size to the
 * children again. stopAnimation, called directly or by any message sent to the handler, clears the
 * flag so the rings vanish on the next draw.
 */
package com.zenmelin.lrs.module.game.live.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class CircleVoiceWaveView extends FrameLayout {

    private Paint paint;

    private FrameLayout avatarLayout;
    private FrameLayout elementLayout;

    private int outerStrokeWidth;
    private int innerStrokeWidth;
    private int waveStrokeWidth;
    private int halfSize;
    private float avatarSize;

    private int outerRedCircleRadius;
    private int innerRedCircleRadius;
    private int innerWhiteCircleRadius;
    private int waveCircleRadius;

    private int outerRedCircleAlpha;
    private int innerRedCircleAlpha;
    private int innerWhiteCircleAlpha;
    private int waveCircleAlpha;

    private AnimatorSet animatorSet;

    private boolean animating;

    /**
     * Any message sent to this main-looper handler stops the animation, whatever its what value.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            stopAnimation();
        }
    };

    public CircleVoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call the rings would never be drawn.
        setWillNotDraw(false);
        paint = new Paint();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (avatarLayout == null) getAvatarLayout();
    }

    /**
     * Matches children by resource id names. A child that matches neither name is ignored, and a
     * missing child leaves its field null, which the sizing steps check for.
     */
    private void getAvatarLayout() {

        for (int i = 0; i < getChildCount(); i ++) {
            View child = getChildAt(i);
            if (child.getId() == ResourceHelper.getIdId("avatarLayout")) {
                avatarLayout = (FrameLayout)child;
            }
            if (child.getId() == ResourceHelper.getIdId("elementLayout")) {
                elementLayout = (FrameLayout)child;
            }
        }
    }

    public void stopAnimation() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        animating = false;
        // postInvalidate queues the redraw on the UI thread, so this method also works when called
        // from another thread.
        postInvalidate();
        // Only messages whose what is 0 are removed here.
        if (handler.hasMessages(0)) {
            handler.removeMessages(0);
        }
    }

    @Keep
    public void setOuterRedCircleRadius(int outerRedCircleRadius) {
        this.outerRedCircleRadius = outerRedCircleRadius;
        invalidate();
    }

    @Keep
    public void setInnerRedCircleRadius(int innerRedCircleRadius) {
        this.innerRedCircleRadius = innerRedCircleRadius;
    }

    @Keep
    public void setInnerWhiteCircleRadius(int innerWhiteCircleRadius) {
        this.innerWhiteCircleRadius = innerWhiteCircleRadius;
    }

    @Keep
    public void setWaveCircleRadius(int waveCircleRadius) {
        this.waveCircleRadius = waveCircleRadius;
    }

    @Keep
    public void setOuterRedCircleAlpha(int alpha) {
        this.outerRedCircleAlpha = alpha;
    }

    @Keep
    public void setInnerRedCircleAlpha(int alpha) {
        this.innerRedCircleAlpha = alpha;
    }

    @Keep
    public void setInnerWhiteCircleAlpha(int alpha) {
        this.innerWhiteCircleAlpha = alpha;
    }

    @Keep
    public void setWaveCircleAlpha(int alpha) {
        this.waveCircleAlpha = alpha;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (avatarLayout == null) getAvatarLayout();
        outerStrokeWidth = DensityUtil.dp2px(getContext(), 1);
        innerStrokeWidth = DensityUtil.dp2px(getContext(), 0.75f);
        // Uses the larger side: for a 100 x 80 view, maxSize 100 gives a 9 px wave stroke and a 71
        // px avatar size.
        int maxSize = Math.max(w, h);
        halfSize = maxSize / 2;
        waveStrokeWidth = (int)(maxSize * 0.09);
        avatarSize = .71f * maxSize;
        if (avatarLayout != null) {
            int wh = (int)avatarSize;
            LayoutParams lp = (LayoutParams) avatarLayout.getLayoutParams();
            lp.width = wh;
            lp.height = wh;
            avatarLayout.setLayoutParams(lp);
        }
        if (elementLayout != null) {
            int wh = (int)avatarSize;
            LayoutParams lp = (LayoutParams) elementLayout.getLayoutParams();
            lp.width = wh;
            lp.height = wh;
            elementLayout.setLayoutParams(lp);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (avatarLayout == null) getAvatarLayout();
        // Children may be found only at this point, so the same square sizing runs again whenever
        // the bounds change.
        if (avatarLayout != null && changed) {
            int wh = (int)avatarSize;
            LayoutParams lp = (LayoutParams) avatarLayout.getLayoutParams();
            lp.width = wh;
            lp.height = wh;
            avatarLayout.setLayoutParams(lp);
        }
        if (elementLayout != null && changed) {
            int wh = (int)avatarSize;
            LayoutParams lp = (LayoutParams) elementLayout.getLayoutParams();
            lp.width = wh;
            lp.height = wh;
            elementLayout.setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {

            // The paint is reset on every frame because each ring sets its own colour, alpha and
            // stroke width.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);

            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;

            //内圈红圈
            paint.setColor(0xFFF8F6F6);
            // Calling setAlpha after setColor replaces the colour's opaque alpha with the animated
            // value, from 0 to 255.
            paint.setAlpha(innerRedCircleAlpha);
            paint.setStrokeWidth(innerStrokeWidth);
            // Subtracting half the stroke keeps each ring's outer edge at its radius: radius 50
            // with a 9 px stroke draws at 46, covering about 41.5 to 50.5.
            canvas.drawCircle(cx, cy, innerRedCircleRadius - (innerStrokeWidth >> 1), paint);

            //内圈白圈
            paint.setColor(0xFFF4F2F2);
            paint.setAlpha(innerWhiteCircleAlpha);
            paint.setStrokeWidth(innerStrokeWidth);
            canvas.drawCircle(cx, cy, innerWhiteCircleRadius - (innerStrokeWidth >> 1), paint);

            //中圈
            paint.setColor(0xFFF4F2F2);
            paint.setAlpha(waveCircleAlpha);
            paint.setStrokeWidth(waveStrokeWidth);
            canvas.drawCircle(cx, cy, waveCircleRadius - (waveStrokeWidth >> 1), paint);

            //外圈红圈
            paint.setColor(0xFFFEEFEF);
            paint.setAlpha(outerRedCircleAlpha);
            paint.setStrokeWidth(outerStrokeWidth);
            canvas.drawCircle(cx, cy, outerRedCircleRadius - (outerStrokeWidth >> 1), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Passing null clears every pending message, so none can fire after the view leaves the
        // window.
        handler.removeCallbacksAndMessages(null);
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

}
