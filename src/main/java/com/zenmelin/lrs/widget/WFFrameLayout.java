/*
 * A FrameLayout that can shrink slightly while touched. The animEnable attribute, false by
 * default, turns the effect on. While the effect is on and the layout is enabled, touch events
 * drive a scale animation on the view itself. In every case the events still go to the normal
 * FrameLayout handling, whose result is returned.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zenmelin.wolf.common.ResourceHelper;

public class WFFrameLayout extends FrameLayout {

    private boolean animEnabled;

    public WFFrameLayout(Context context) {
        this(context, null);
    }

    public WFFrameLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WFFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = null;

        try {
            typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("WFFrameLayout"));
            animEnabled = typedArray.getBoolean(ResourceHelper.getStyleableIndex("WFFrameLayout_animEnable"), false);
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean touched;
        if (animEnabled && isEnabled()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Cancelling first stops a scale that is still running, so the new one starts
                    // from the current scale; a press shrinks the view to 95 percent over 300 ms.
                    animate().cancel();
                    animate().scaleX(0.95f).scaleY(0.95f).setDuration(300).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting the finger or a cancelled gesture scales the view back to full size
                    // over the same 300 ms.
                    animate().cancel();
                    animate().scaleX(1).scaleY(1).setDuration(300).start();
                    break;
            }
            touched = super.onTouchEvent(event);
        } else {
            touched = super.onTouchEvent(event);
        }
        return touched;
    }
}
