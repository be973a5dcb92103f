/*
 * A FrameLayout that, when given an exact width, sets its height from the scaleRadio attribute,
 * read as width divided by height. The ratio defaults to 1, which gives a square content area.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zenmelin.wolf.common.ResourceHelper;

public class ScaleFrameLayout extends FrameLayout {

    private float scaleRatio;

    public ScaleFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public ScaleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("ScaleFrameLayout"));
        scaleRatio = typedArray.getFloat(ResourceHelper.getStyleableId("ScaleFrameLayout_scaleRadio"), 1.0F);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Only an exact width can drive the ratio. Under any other width mode the view measures as
        // a plain FrameLayout.
        if (widthMode == MeasureSpec.EXACTLY) {
            int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
            int width = parentWidth - getPaddingLeft() - getPaddingRight();
            // Content height is content width divided by the ratio, rounded to the nearest pixel.
            // A 1080 px width with 20 px padding on each side and a ratio of 1.5 gives 1040 / 1.5
            // + 0.5 = 693.8, so 693, and a measured height of 733.
            int height = (int) ((width / scaleRatio) + 0.5F);
            int measuredHeight = height + getPaddingBottom() + getPaddingTop();

            int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // Every child gets exactly the content box regardless of its own layout params. The
            // incoming height spec is ignored.
            measureChildren(childWidthSpec, childHeightSpec);
            setMeasuredDimension(parentWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
