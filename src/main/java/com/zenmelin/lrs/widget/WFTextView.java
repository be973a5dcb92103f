/*
 * Text view that, when the animEnable attribute is true, shrinks to 95% while pressed and returns
 * to full size on release or cancel. After setShowDot(true) it also paints a dot drawable in its
 * top-right corner. The attribute is read once in the constructor, and touch events are always
 * handed on to the superclass, so click handling is unchanged.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenmelin.wolf.common.ResourceHelper;

public class WFTextView extends AppCompatTextView {

    private boolean animEnable;
    private boolean showDot;

    private Drawable dotDrawable;

    public WFTextView(Context context) {
        this(context, null);
    }

    public WFTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WFTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleable("WFTextView"));
            animEnable = typedArray.getBoolean(ResourceHelper.getStyleableIndex("WFTextView_animEnable"), false);

        } finally {
            // Recycled in finally so the pooled array is returned even when a lookup throws.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!animEnable) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling first stops a half-finished scale so the new one starts from the
                // current size.
                animate().cancel();
                animate().scaleX(0.95f).scaleY(0.95f).setDuration(300).start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().cancel();
                animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setShowDot(boolean showDot) {
        // The drawable is loaded lazily on the first true call and kept afterwards; false only
        // hides it.
        if (showDot && dotDrawable == null) {
            dotDrawable = ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("red_point"));
        }
        this.showDot = showDot;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dotDrawable != null && showDot) {
            // Bounds use the intrinsic width for both sides, so the dot is square. The translate
            // puts it flush with the right edge: for example, width 200 and a 24px dot draw it
            // from x 176 to 200.
            dotDrawable.setBounds(0, 0, dotDrawable.getIntrinsicWidth(),
                    dotDrawable.getIntrinsicWidth());
            canvas.save();
            canvas.translate(getMeasuredWidth() - dotDrawable.getIntrinsicWidth(), 0);
            dotDrawable.draw(canvas);
            canvas.restore();
        }
    }
}
