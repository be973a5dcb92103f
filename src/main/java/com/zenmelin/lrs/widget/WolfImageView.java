/*
 * Image view with three optional behaviours read from XML attributes in the constructor: square
 * measuring from the width, a 95% press-shrink animation, and a dot drawable painted at the
 * top-right corner. The dot appears only when the shouldShowDot attribute is true and
 * setShowDot(true) has loaded the drawable. Hiding the view through setVisibility dispatches a
 * synthetic cancel event, which ends any press in progress.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

public class WolfImageView extends android.support.v7.widget.AppCompatImageView {

    private boolean square;
    /**
     * Field initialisers run after the superclass constructor, so getContext() is available here.
     * This 6dp value is the fallback passed into the attribute read below.
     */
    private int dotRadius = DensityUtil.dp2px(getContext(), 6f);
    private boolean animEnable;

    private Drawable dotDrawable;
    private boolean showDot;
    private boolean shouldShowDot;

    public WolfImageView(Context context) {
        this(context, null);
    }

    public WolfImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WolfImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleable("WolfImageView"));
            square = typedArray.getBoolean(ResourceHelper.getStyleableIndex("WolfImageView_square"), false);
            // Though named a radius, this value is used by onDraw as the dot's full width and
            // height.
            dotRadius = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableIndex("WolfImageView_dotRadius"), dotRadius);
            shouldShowDot = typedArray.getBoolean(ResourceHelper.getStyleableIndex("WolfImageView_shouldShowDot"), false);
            animEnable = typedArray.getBoolean(ResourceHelper.getStyleableIndex("WolfImageView_animEnable"), false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All three must hold: a loaded drawable, the XML flag and the runtime flag.
        if (dotDrawable != null && shouldShowDot && showDot) {
            dotDrawable.setBounds(0, 0, dotRadius, dotRadius);
            canvas.save();
            // Example: measured width 100 and dotRadius 18 place the dot from x 82 to 100 along
            // the top edge.
            canvas.translate(getMeasuredWidth() - dotRadius, 0);
            dotDrawable.draw(canvas);
            canvas.restore();
        }
    }

    public void setShowDot(boolean showDot) {
        // Loaded once on first enable; later false calls only hide it.
        if (showDot && dotDrawable == null) {
            dotDrawable = ContextCompat.getDrawable(getContext(), ResourceHelper.getDrawableId("red_point"));
        }
        this.showDot = showDot;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (square) {
            // Height copies the size from the width spec, ignoring the height spec and the
            // drawable's own size.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        // A cancel is sent so the pressed state left by an unfinished touch is cleared; with
        // animEnable it also lets onTouchEvent scale the view back.
        if (visibility == GONE || visibility == INVISIBLE) {
            //View 不可见时 取消点击状态
            dispatchTouchEvent(
                MotionEvent.obtain(
                    SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    getLeft() + 5, getTop() + 5, 0
                )
            );

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!animEnable) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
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

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
    }
}
