/*
 * Image view that can redraw its current drawable in grayscale on demand. applyGrayscale builds a
 * zero-saturation color filter once, caches it in the fields, and applies it to the mutated
 * drawable.
 */
package com.zenmelin.lrs.module.game.wolf.base.widget;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BlackImageView extends AppCompatImageView {

    private ColorMatrix saturationMatrix;
    private ColorMatrixColorFilter grayFilter;

    public BlackImageView(Context context) {
        super(context);
    }

    public BlackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyGrayscale() {
        Drawable drawable = getDrawable();
        // With no drawable nothing happens; a drawable set later stays in color until this is
        // called again.
        if (drawable != null) {
            if (saturationMatrix == null) {
                saturationMatrix = new ColorMatrix();
                // Saturation 0 maps every color to its gray level.
                saturationMatrix.setSaturation(0);
                grayFilter = new ColorMatrixColorFilter(saturationMatrix);
            }
            // mutate keeps the filter from reaching other drawables that share this one's state.
            drawable.mutate().setColorFilter(grayFilter);
        }
    }
}
