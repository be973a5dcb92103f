/*
 * Makes a circular image report finger contact to one OnTouchableListener. It reports a press when
 * the view becomes pressed, a release when it stops being pressed or a gesture ends, and a click.
 * setupListeners installs the click and touch listeners from every constructor, and the setPressed
 * override adds the press and release calls. The listener is dropped on detach, so it must be set
 * again after the view is re-attached.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 能够被单击,手指放上去的时候能监听到手指按下的Ui
 */
public class TouchableCircleImageView extends CircleImageView {

    private OnTouchableListener touchableListener;

    public TouchableCircleImageView(Context context) {
        super(context);
        setupListeners();
    }

    public TouchableCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupListeners();
    }

    public TouchableCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupListeners();
    }

    /**
     * 添加一些自身的监听器
     */
    public void setupListeners() {
        // Each call replaces the listeners set before; the boolean returned by onTouchableClick is
        // not used.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchableListener != null) {
                    touchableListener.onTouchableClick(v);
                }
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //手指放下的时候
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Returning true for moves consumes them, so the view's own onTouchEvent does
                    // not see them. Down, up and cancel return false and still reach it, and that
                    // is where the pressed state and the click come from.
                    handled = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //手指抬起或者取消本次事件
                    if (touchableListener != null) {
                        touchableListener.onTouchableRelease(v);
                    }
                }
                return handled;
            }
        });
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Press and release here follow the pressed state that the framework sets during touch
        // handling.
        if (pressed && touchableListener != null) {
            touchableListener.onTouchablePress(this);
        }

        if (!pressed && touchableListener != null) {
            touchableListener.onTouchableRelease(this);
        }
    }

    public void setOnTouchableListener(OnTouchableListener onTouchableListener) {
        touchableListener = onTouchableListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        touchableListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * 自定义的touch监听
     */
    public interface OnTouchableListener {

        /**
         * 手指接触上View时候的事件
         * @see #setPressed(boolean) 调用系统的setPressed
         * @param view 当前view
         */
        void onTouchablePress(View view);

        /**
         * 点击了View事件
         * @param v 当前View
         */
        boolean onTouchableClick(View v);

        /**
         * 手指或者离开View的时候
         * @param v 当前View
         */
        boolean onTouchableRelease(View v);
    }
}
