/*
 * A realtime blur view that sizes itself from its width alone and draws the blur only between
 * show() and hide(), because onDraw skips the parent's drawing while its own flag is false, which
 * it is from construction.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mmin18.widget.RealtimeBlurView;

public class BlurMaskView extends RealtimeBlurView{

    private boolean visible;

    public BlurMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height follows the width at a fixed ratio
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // A 500 px width gives a 460 px height, whatever the height spec asks for.
        setMeasuredDimension(size, (int) (size * 0.92f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (visible) {
            super.onDraw(canvas);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        visible = true;
    }

    public void hide() {
        setVisibility(GONE);
        visible = false;
    }
}
