/*
 * A square loading spinner that draws one round-capped arc with a gap at the top. Colour, stroke
 * width, start mode and gap size come from XML. start runs two ObjectAnimators that call
 * setCanvasRotateAngle and setSweepAngle; each setter stores its value and invalidates. onDraw
 * rotates the canvas about the centre before drawing the arc, and detaching cancels both
 * animators.
 */
package com.zenmelin.lrs.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;

public class CodeLoadingView extends View {

    private int color = Color.BLACK;
    private int strokeWidth = 6;

    private int mode = 1; // 0: 初始为完整圆弧，其他: 初始为空

    private Paint paint;

    private RectF arcRect;
    private int radius = 0;

    private int angleGap = 40;
    /**
     * Centres the gap on the top. With the 40 degree gap the arc starts at -70, so the empty part
     * spans -110 to -70, which is 20 degrees on each side of 12 o'clock.
     */
    private int startAngle = angleGap / 2 - 90;

    private ObjectAnimator sweepAnimator;
    int maxSweep = 360 - angleGap;
    private int sweepAngle = 0;

    private ObjectAnimator rotateAnimator;
    private int canvasRotateAngle = 0;

    public CodeLoadingView(Context context) {
        this(context, null);
    }

    public CodeLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("CodeLoadingView"));
            color = typedArray.getColor(ResourceHelper.getStyleableId("CodeLoadingView_clv_color"), color);
            strokeWidth = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("CodeLoadingView_clv_strokeWidth"), strokeWidth);
            mode = typedArray.getInt(ResourceHelper.getStyleableId("CodeLoadingView_clv_mode"), mode);
            angleGap = typedArray.getInteger(ResourceHelper.getStyleableId("CodeLoadingView_clv_angleGap"), angleGap);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        // Recomputed here because the field initialisers used the default gap. A 60 degree gap
        // gives a start angle of -60 and a maxSweep of 300.
        startAngle = angleGap / 2 - 90;
        maxSweep = 360 - angleGap;

        arcRect = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if (mode == 0) {
            sweepAngle = maxSweep;
        } else {
            sweepAngle = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is forced to the measured width, so the view is always square whatever height
        // the layout asks for.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // For example, w = 100 and stroke 6 give a radius of (100 - 3) / 2 = 48 in integer maths
        // and a rect from 3 to 94.5. This keeps half the stroke inside the left and top edges.
        radius = (w - strokeWidth / 2) / 2;
        arcRect.set(strokeWidth / 2f, strokeWidth / 2f, radius * 2 - strokeWidth / 4f, radius * 2 - strokeWidth / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        canvas.save();

        // Rotating the canvas rather than changing startAngle turns the whole arc, gap included.
        // save and restore stop the rotation from carrying into later drawing.
        canvas.rotate(canvasRotateAngle, getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        canvas.restore();
    }

    @Keep
    public synchronized void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    @Keep
    public synchronized void setCanvasRotateAngle(int canvasRotateAngle) {
        this.canvasRotateAngle = canvasRotateAngle;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimators();
        super.onDetachedFromWindow();
    }

    /**
     * Spins the arc: it turns once a second while its sweep grows to the full arc and back.
     */
    public void start() {
        // Earlier animators are cancelled first so repeated calls do not stack. The sweep always
        // restarts at 0, whatever the mode.
        cancelAnimators();
        rotateAnimator = ObjectAnimator.ofInt(this, "canvasRotateAngle", 0, 360);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.start();
        sweepAnimator = ObjectAnimator.ofInt(this, "sweepAngle", 0, maxSweep);
        sweepAnimator.setDuration(1000);
        sweepAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        sweepAnimator.start();
    }

    public void cancelAnimators() {
        if (sweepAnimator != null && sweepAnimator.isRunning()) {
            // cancel leaves the arc at the angles it had reached; it does not reset them.
            sweepAnimator.cancel();
        }
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.cancel();
        }
    }
}
