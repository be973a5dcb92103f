// Stand-in for RealtimeBlurView (com.github.mmin18.widget.RealtimeBlurView): a view that frosts what
// lies behind it. Blurring the window behind needs a renderer, so this plain stand-in paints only the
// frosting's overlay colour over its bounds.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    private static final int OVERLAY_COLOR = 0xAAFFFFFF;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
