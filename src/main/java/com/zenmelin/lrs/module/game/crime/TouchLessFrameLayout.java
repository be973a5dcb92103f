/*
 * FrameLayout that consumes every touch event reaching its own onTouchEvent. Touches that no child
 * handles therefore stop here and do not reach views behind it.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class TouchLessFrameLayout extends FrameLayout {
    public TouchLessFrameLayout(@NonNull Context context) {
        super(context);
    }

    public TouchLessFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchLessFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true for every action, including ACTION_DOWN, claims the whole gesture. No click
     * or other handling runs, so the touch simply ends at this layout.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

}
