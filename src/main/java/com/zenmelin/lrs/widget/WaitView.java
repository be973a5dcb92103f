/*
 * Pie-style wait indicator: a grey disc with a black wedge that grows clockwise from twelve
 * o'clock in proportion to progress over max, which is 60 unless setMax changes it.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class WaitView extends View {
    private int diameter;
    private int max = 60;
    private int sweepAngle = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private int backgroundColor = Color.parseColor("#dfdfdf");
    private int progressColor = Color.parseColor("#000000");
    private RectF arcRect = new RectF();

    public WaitView(Context context) {
        this(context, null);
    }

    public WaitView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // The view is forced square on its smaller side; this check skips that step while the
        // width is still zero.
        if (width != 0) {
            int min = Math.min(width, height);
            setMeasuredDimension(min, min);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width alone sets the diameter, which matches the height because onMeasure made the view
        // square.
        diameter = w;
        arcRect.set(0, 0, diameter, diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(diameter / 2f, diameter / 2f, diameter / 2f, paint);
        paint.setColor(progressColor);
        // Start angle -90 is the top, and useCenter true closes the arc into a wedge.
        canvas.drawArc(arcRect, -90, sweepAngle, true, paint);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        // Integer math: for example, max 60 and progress 15 give 15*360/60 = 90, a quarter wedge.
        // max must be nonzero or the division throws ArithmeticException, and setMax alone does
        // not redraw.
        sweepAngle = progress * 360 / max;
        invalidate();
    }
}
