/*
 * Draws an image view whose height is forced to match its width.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 正方形的ImageView
 */
public class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width from the normal measurement pass is reused as the height, so a view measured
        // 240 px wide ends up 240 by 240 whatever height was asked for.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
