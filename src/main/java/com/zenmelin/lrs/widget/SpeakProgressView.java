/*
 * Draws a circular countdown ring in one of two statuses. Status 0 shows a filled mask circle, a
 * progress ring and a centered icon. Status 1 shows only a waiting ring, and any other status
 * draws no ring. setProgress and setWaitProgress store their values already converted to degrees,
 * and onDraw sweeps the part of the ring still left. setSpeakCountdownTime prepares an
 * ObjectAnimator that drives setProgress through the "progress" property.
 */
package com.zenmelin.lrs.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;

public class SpeakProgressView extends View {

    /**
     * 状态
     */
    private int status;
    private Drawable icon;

    /**
     * 进度的颜色
     */
    private int progressColor = Color.YELLOW;

    private int maskColor = 0x86222222;

    /**
     * 进度宽度
     */
    private int progressWidth = 10;

    /**
     * Holds degrees once setProgress has converted it. The constructor converts the raw attribute
     * value when status is 0.
     */
    private int progress = 0;

    private int max = 60;


    private int waitMax = 60;

    private int waitProgress = 0;

    private int waitColor = Color.parseColor("#3dcbff");

    /**
     * 画笔对象
     */
    private Paint progressPaint;
    private Paint waitPaint;
    private Paint maskPaint;

    /**
     * 矩形区域
     */
    private RectF arcRect;
    private int type;

    private ObjectAnimator countdownAnimator;

    public SpeakProgressView(Context context) {
        this(context, null);
    }

    public SpeakProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("SpeakProgressView"));
            progressColor = typedArray.getColor(ResourceHelper.getStyleableId("SpeakProgressView_progressColor"), progressColor);
            icon = typedArray.getDrawable(ResourceHelper.getStyleableId("SpeakProgressView_android_src"));
            status = typedArray.getInt(ResourceHelper.getStyleableId("SpeakProgressView_status"), status);
            maskColor = typedArray.getColor(ResourceHelper.getStyleableId("SpeakProgressView_maskColor"), maskColor);
            progressWidth = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("SpeakProgressView_progressWidth"), progressWidth);
            max = typedArray.getInt(ResourceHelper.getStyleableId("SpeakProgressView_android_max"), max);
            progress = typedArray.getInt(ResourceHelper.getStyleableId("SpeakProgressView_android_progress"), progress);
            type = typedArray.getInt(ResourceHelper.getStyleableId("SpeakProgressView_type"), 1);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        arcRect = new RectF();

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        waitPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        waitPaint.setColor(waitColor);
        waitPaint.setStrokeWidth(progressWidth);
        waitPaint.setStyle(Paint.Style.STROKE);
        waitPaint.setStrokeCap(Paint.Cap.ROUND);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setStrokeWidth(0);

        // Converts the attribute progress into degrees for the starting status, so max 60 and
        // progress 30 give 180. Status 1 starts its wait ring at 0.
        if (status == 0) {
            setProgress(progress);
        } else {
            setWaitProgress(waitProgress);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Using the width spec for both sides keeps the view square. onDraw relies on this when it
        // centers the mask circle on width/2 for both axes.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int offset = progressWidth;
        // Insetting the arc bounds by the stroke width keeps the round-capped stroke, which
        // extends half its width beyond the path, inside the view.
        arcRect.set(offset, offset, w - offset, h - offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (status == 0) {
            canvas.drawCircle(getWidth() / 2.0F, getWidth() / 2.0F, getWidth() / 2.0F - 5, maskPaint);
            // A negative sweep of progress - 360 draws, counterclockwise from the top, the part
            // not yet used. At 0 degrees this is a full ring, at 90 it is three quarters, and at
            // 360 it is nothing.
            canvas.drawArc(arcRect, -90, progress - 360, false, progressPaint);
            if (icon != null) {
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                int x = (getWidth() - w) / 2;
                int y = (getHeight() - h) / 2;
                // The icon keeps its intrinsic size and is centered by translating the canvas.
                // save and restore undo the translation afterwards.
                icon.setBounds(0, 0, w, h);
                canvas.save();
                canvas.translate(x, y);
                icon.draw(canvas);
                canvas.restore();
            }
        } else if (status == 1) {
            canvas.drawArc(arcRect, -90, waitProgress - 360, false, waitPaint);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Keep
    public void setProgress(int progress) {
        // Converts to degrees with integer math: 15 of max 60 gives 15 * 360 / 60 = 90.
        // postInvalidate allows this to run off the UI thread.
        this.progress = progress * 360 / max;
        postInvalidate();
    }

    public void setWaitMax(int waitMax) {
        this.waitMax = waitMax;
    }

    public synchronized void setWaitProgress(int waitProgress) {
        // 3 of waitMax 60 gives 18 degrees. Values past waitMax are capped at a full 360.
        this.waitProgress = waitProgress * 360 / waitMax;
        if (this.waitProgress > 360) {
            this.waitProgress = 360;
        }
        invalidate();
    }

    public void setStatus(int status) {
        if (this.status != status) {
            this.status = status;
            invalidate();
        }
    }

    public void setType(int type) {
        this.type = type;
        // Types 0 and 1 both cancel any running countdown. Other types are only stored.
        switch (type) {
            case 0:
                cancelCountdown();
                break;
            case 1:
                cancelCountdown();
                break;
            default:
                break;
        }
    }

    public void setSpeakCountdownTime(int second) { //动画倒计时
        // Uses 20 steps per second. Ten seconds gives max 200 and an animation of progress from 1
        // to 200 over 10000 ms, which ends at 360 degrees.
        setMax(second * 20);
        cancelCountdown();
        if (countdownAnimator == null) {
            // The animator is created once and reused with new values on later calls.
            countdownAnimator = ObjectAnimator.ofInt(this, "progress", 1, second * 20);
        } else {
            countdownAnimator.setIntValues(1, second * 20);
        }
        countdownAnimator.setDuration(second * 1000);
    }

    public void setWaitCountdownTime(int second) {
        setWaitMax(second);
        cancelCountdown();
    }

    private void cancelCountdown() {
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
    }



}
