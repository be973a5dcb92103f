/*
 * A custom View that draws a rounded background over its full size and, on top, a rounded progress
 * bar inset by insertWidth and insertHeight on every side. Colors, insets, corner radii and max
 * come from XML attributes in the constructor. onSizeChanged computes the background rectangle and
 * the inner edges, and onDraw fills the bar in proportion to progress/max. setMax and setProgress
 * store the value and request a redraw.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;

public class MatchProgressBar extends View {

    private int backgroundColor = Color.BLUE;
    private int progressColor = Color.GREEN;
    /**
     * Inset in pixels between the background's edge and the progress bar, applied on both sides of
     * each axis.
     */
    private int insertWidth = 10;
    private int insertHeight = 10;

    /**
     * Corner radii in pixels for the progress bar and the background.
     */
    private int progressRoundSize = 15;
    private int backgroundRoundSize = 10;
    /**
     * A max of 0 draws only the background, since onDraw returns before dividing.
     */
    private int max = 9;
    private int progress = 3;

    private Paint paint;
    private RectF progressRect;
    private RectF backgroundRect;
    private int drawWidth;
    private int drawHeight;

    public MatchProgressBar(Context context) {
        this(context, null);
    }

    public MatchProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("MatchProgressBar"));
            max = typedArray.getInt(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_max"), max);
            backgroundColor = typedArray.getColor(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_backgroundColor"), backgroundColor);
            progressColor = typedArray.getColor(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_progressColor"), progressColor);
            insertWidth = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_insertWidth"), insertWidth);
            insertHeight = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_insertHeight"), insertHeight);
            progressRoundSize = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_progressRoundSize"), progressRoundSize);
            backgroundRoundSize = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("MatchProgressBar_mpb_backgroundRoundSize"), backgroundRoundSize);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressRect = new RectF();
        backgroundRect = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The background fills the whole view. The inner right and bottom edges are the size minus
        // the inset: a 200-pixel width with an inset of 10 gives an inner right edge of 190.
        backgroundRect.set(0, 0, w, h);
        drawWidth = w - insertWidth;
        drawHeight = h - insertHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(backgroundRect, backgroundRoundSize, backgroundRoundSize, paint);
        // Returning here avoids dividing by zero; the background has already been drawn.
        if (max == 0) {
            return;
        }
        // Multiplies before dividing so integer math keeps precision: 180 * 3 / 9 = 60, while 3 /
        // 9 first would give 0.
        int progressRight = insertWidth + (drawWidth - insertWidth) * progress / max;
        // With w=200 and an inset of 10, progress 3 of 9 runs from x=10 to x=70, and vertically
        // from insertHeight to h minus insertHeight.
        progressRect.set(insertWidth, insertHeight, progressRight, drawHeight);
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, progressRoundSize, progressRoundSize, paint);
    }

    /**
     * Each setter stores its value and calls invalidate, so onDraw picks it up on the next frame.
     */
    public synchronized void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public synchronized void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
