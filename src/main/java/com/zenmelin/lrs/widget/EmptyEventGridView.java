package com.zenmelin.lrs.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * GridView that lets touches on empty space go unconsumed, so they can reach the views behind it.
 */
public class EmptyEventGridView extends GridView {

    public EmptyEventGridView(Context context){
        super(context);
    }

    public EmptyEventGridView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public EmptyEventGridView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        // pointToPosition returns -1 when no item is under the point. The superclass still
        // receives the event, so its touch state stays in step.
        int position = pointToPosition(x, y);
        if (position == -1) {
            // Touches outside any item are handled but not consumed.
            super.onTouchEvent(event);
            return false;
        }
        return super.onTouchEvent(event);
    }
}
