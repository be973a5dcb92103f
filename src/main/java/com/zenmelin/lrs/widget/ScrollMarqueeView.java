/*
 * Scrolls a TextView's text leftward in a loop driven by drawing. Each onDraw moves the scroll
 * offset by scrollStep pixels and posts another invalidate. startScroll and stopScroll switch the
 * flag that this loop checks.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.zenmelin.wolf.common.util.DensityUtil;

/**
 * 描述：可滚动的TextView
 *
 */
public class ScrollMarqueeView extends TextView {

    private int scrollX;

    //文字移动像素:数字越大越快，反之越慢
    private int scrollStep = 2;

    //文字移动开关
    private boolean scrolling = true;

    private ScrollCallback textScrollCallback;

    public ScrollMarqueeView(Context context) {
        super(context);

    }

    public ScrollMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starting at the text width makes the first draw reset the offset to the start position.
        scrollX = getTextWidth();
    }

    private int getTextWidth() {
        int textW = (int) getPaint().measureText(getText().toString());
        if(textW == 0){
            // Empty text measures 0, so a negative screen width becomes the end point instead.
            textW = -DensityUtil.getScreenWidth(getContext());
        }
        return textW;
    }

    private int getTextHeight() {
        return getLineHeight() * getLineCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateScroll();
        super.onDraw(canvas);
    }

    /**
     * 描述：推进文字滚动，由onDraw调用.
     */
    private void updateScroll() {
        if (scrolling) {
            // Once the offset reaches the text width, it restarts at minus the view width, capped
            // at the screen width, so the text enters from the right edge.
            if (scrollX >= getTextWidth()){
                //滚动到文字创建初始位置
                if (getWidth() > DensityUtil.getScreenWidth(getContext())) {
                    // textView的宽度大于屏幕宽度时，从屏幕宽度处开始
                    scrollX = -DensityUtil.getScreenWidth(getContext());
                } else {
                    // 不考虑左右margin 使文字从textView右边开始拉出
                    scrollX = -getWidth();
                }

            }
            scrollTo(scrollX, 0);
            scrollX += scrollStep;
            // A 300 px view with 500 px text takes (300 + 500) / 2 = 400 frames. At the end, a set
            // callback receives onScrollEnd and no further invalidate is posted. With no callback,
            // the loop restarts.
            if (scrollX >= getTextWidth() && null != textScrollCallback) {
                textScrollCallback.onScrollEnd();
            } else {
                //循环调用此方法实现循环滚动
                postInvalidate();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed, so the parent handles them.
        return false;
    }

    /**
     *  描述：启动滚动
     */
    public void startScroll() {
        scrolling = true;
        postInvalidate();
    }

    /**
     * 描述：停止文字移动
     */
    public void stopScroll() {
        //停止移动
        scrolling = false;
        postInvalidate();
    }

    public void setTextScrollCallback(ScrollCallback callback) {
        textScrollCallback = callback;
    }

    public interface ScrollCallback {
        void onScrollEnd();
    }
}
