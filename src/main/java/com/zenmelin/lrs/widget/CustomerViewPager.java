package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * <p>
 *     描述：可根据Item 高度改变 ViewPager高度的自定义ViewPager
 * </p>
 */
public class CustomerViewPager extends ViewPager{


    public CustomerViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super has to be called in the beginning so the child views can be initialized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The child at the current item's index is measured with the pager's own specs, and its
        // height decides the pager height.
        View firstChild = getChildAt(getCurrentItem());
        if (firstChild != null) {
            firstChild.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int height = resolveHeight(heightMeasureSpec, firstChild);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * Determines the height of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @param firstChild the child at the current item's index
     * @return The height of the view, honoring constraints from measureSpec
     */
    private int resolveHeight(int measureSpec, @Nullable View firstChild) {
        // With EXACTLY the given size is used. Otherwise the child's height is used, capped by the
        // AT_MOST size. For example, AT_MOST 300 with a child of 450 gives 300. With no child and
        // UNSPECIFIED the height is 0.
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            //Parent has told us how big to be. So be it.
            result = size;
        } else {
            result = 0;
            if (firstChild != null) {
                result = firstChild.getMeasuredHeight();
            }
            if (mode == MeasureSpec.AT_MOST) {
                //Child can't be bigger than us.
                result = Math.min(result, size);
            }
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never consumed or intercepted, so swiping cannot change pages; only calls
        // from code do.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Page changes always happen without the scroll animation.
        super.setCurrentItem(item, false);
    }
}
