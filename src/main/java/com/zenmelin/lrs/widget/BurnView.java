/*
 * An ImageView whose picture burns away as a growing pie wedge. The drawable is rendered into an
 * off-screen bitmap. Each draw erases a wedge from that bitmap with DST_OUT, starting at 12
 * o'clock and running clockwise over burnAngle degrees, then paints the bitmap in place of the
 * normal image. startBurn drives burnAngle from 0 to 360 through an ObjectAnimator on the
 * "burnPosition" property, which calls setBurnPosition.
 */
package com.zenmelin.lrs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.animation.LinearInterpolator;

public class BurnView extends AppCompatImageView {

    private int viewWidth;
    private int viewHeight;

    private boolean useDelay = true;

    private int burnAngle;

    private int radius;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private RectF burnRect = new RectF();

    private ObjectAnimator burnAnimator;

    PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    private Bitmap burnBitmap;
    private Canvas bitmapCanvas;

    private Canvas currentCanvas;

    public BurnView(Context context) {
        this(context, null);
    }

    public BurnView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BurnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;

        // Half the diagonal reaches every corner from the centre. For a 300 by 400 view,
        // sqrt(250000) = 500, so the radius is 250.
        radius = (int) Math.sqrt(viewWidth*viewWidth + viewHeight*viewHeight) / 2;

        // 以中心为圆心、半对角线为半径的正方形，扇形可覆盖整个视图
        burnRect.set(w/2 - radius, h/2 - radius, w/2 + radius, h/2 + radius);

        // A drawable must be set before the first size change, or this call has nothing to act on.
        getDrawable().setBounds(0, 0, viewWidth, viewHeight);
        burnBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

        bitmapCanvas = new Canvas(burnBitmap);
        Log.d("BurnView", "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh + "]");
    }

    @Keep
    public void setBurnPosition(int burnAngle) {
        this.burnAngle = burnAngle;
        invalidate();
    }

    public void startBurn(final long burnTime) {
        if (useDelay) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    startBurnAnimation(burnTime);
                }
            }, 300);
        } else {
            startBurnAnimation(burnTime);
        }
    }

    private void startBurnAnimation(long burnTime) {
        // Repaints the full drawable into the bitmap, so erasing from an earlier run is undone
        // before the new one starts.
        resetBurnState();

        if (burnAnimator != null && burnAnimator.isRunning()) {
            burnAnimator.end();
        }

        if (burnAnimator == null) {
            // The animator is built once and reused; each call only changes its duration.
            burnAnimator = ObjectAnimator.ofInt(this, "burnPosition", 0, 360);
            burnAnimator.setInterpolator(new LinearInterpolator());
            burnAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Forces the full angle on every end, including the one triggered by end() in
                    // stopBurn, so a stop leaves the image fully burned.
                    setBurnPosition(360);
                }
            });
        }

        burnAnimator.setDuration(burnTime);
        burnAnimator.start();
    }

    public void stopBurn() {
        if (burnAnimator != null && burnAnimator.isRunning()) {
            burnAnimator.end();
        }
    }

    private void resetBurnState() {
        setBurnPosition(360);
        if (bitmapCanvas != null){
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            getDrawable().draw(bitmapCanvas);
        }

        getDrawable().setBounds(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBurn();
        super.onDetachedFromWindow();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void draw(Canvas canvas) {
        currentCanvas = canvas;

        if (burnBitmap == null || burnBitmap.isRecycled()) {
            return;
        }

        paint.setXfermode(clearMode);
        bitmapCanvas.drawArc(burnRect, -90, burnAngle, true, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(burnBitmap, 0, 0, paint);
    }


}
