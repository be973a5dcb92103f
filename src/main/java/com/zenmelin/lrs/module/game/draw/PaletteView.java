/*
 * An image button that draws a tintable drawable in its foreground, placed in proportion to the
 * button's size. setPaletteColor tints the drawable and redraws only the area it covers. The
 * constructor tints it black.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * 你画我猜 调色板按钮
 */

public class PaletteView extends AppCompatImageButton {

    /**
     * Starts as WHITE so the constructor's BLACK call differs from it and the tint is applied.
     */
    private int paletteColor = Color.WHITE;
    private Drawable paletteDrawable;

    public PaletteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Loaded before setPaletteColor, which does nothing while the drawable is null.
        paletteDrawable = ContextCompat.getDrawable(context, ResourceHelper.getDrawableId("ui_colour_water01"));
        setPaletteColor(Color.BLACK);
    }

    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds stay at the drawable's intrinsic size; its position comes from the translate in
        // onDrawForeground.
        paletteDrawable.setBounds(0, 0, paletteDrawable.getIntrinsicWidth(), paletteDrawable.getIntrinsicHeight());
    }

    @Override
    public void onDrawForeground(Canvas canvas) {
        super.onDrawForeground(canvas);
        // Centers the drawable across the band from 32% to 86% of the width: a 100 px width and a
        // 30 px drawable give 32 + (54 - 30) / 2 = 44.
        float left = (float) (this.getMeasuredWidth() * 0.32 + (this.getMeasuredWidth() * 0.54 - paletteDrawable.getIntrinsicWidth()) / 2);
        // Vertical offset from 26% of the height: a 100 px height and a 30 px drawable give 26 +
        // (69 - 30) / 1.4 ≈ 53.9.
        float top = (float) (this.getMeasuredHeight() * 0.26 + (this.getMeasuredHeight() * 0.69 - paletteDrawable.getIntrinsicHeight()) / 1.4);
        canvas.save();
        canvas.translate(left, top);
        paletteDrawable.draw(canvas);
        canvas.restore();
    }

    public void setPaletteColor(@ColorInt int color) {
        // Repeating the current color skips both the tint and the redraw.
        if (paletteDrawable != null && paletteColor != color) {
            DrawableCompat.setTint(paletteDrawable, color);
            paletteColor = color;
            // Same placement as onDrawForeground, cut to int, so the invalidated rectangle covers
            // the drawable.
            int left = (int) (this.getMeasuredWidth() * 0.32 + (this.getMeasuredWidth() * 0.54 - paletteDrawable.getIntrinsicWidth()) / 2);
            int top = (int) (this.getMeasuredHeight() * 0.26 + (this.getMeasuredHeight() * 0.69 - paletteDrawable.getIntrinsicHeight()) / 1.4);
            postInvalidate(left, top, left + paletteDrawable.getIntrinsicWidth(), top + paletteDrawable.getIntrinsicHeight());
        }
    }
}
