/*
 * Draws one equal cell per vote entry, colored by its value, inside a 1 px outline. setVoteData
 * replaces the array and asks for a redraw with postInvalidate, which also works off the UI
 * thread.
 */
package com.zenmelin.lrs.module.game.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画面猜词 投票面板
 */

public class DrawVoteProgressView extends View {

    /**
     * Entries of 0 and 1 each get their own color; any other value uses 0xFF575555, the border
     * color.
     */
    private int[] voteCounts;
    private Paint paint;

    public DrawVoteProgressView(Context context) {
        this(context, null);
    }

    public DrawVoteProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawVoteProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    public void setVoteData(int... voteCounts) {
        this.voteCounts = voteCounts;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (voteCounts != null) {
            float gap = 1f;
            /**
             * fillWidth 填充矩形宽度
             * gap 描边空隙
             */
            float fillWidth = (getMeasuredWidth() - (voteCounts.length + 1) * gap) / voteCounts.length;

            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
            for (int i = 0; i < voteCounts.length; i++) {
                float left = gap + (fillWidth + gap) * i;
                float right = left + fillWidth;
                float top = gap;
                float bottom = getMeasuredHeight() - gap;

                int color;
                if (0 == voteCounts[i]) {
                    color = 0xFF82E361;
                } else if (1 == voteCounts[i]) {
                    color = 0xFFF03838;
                } else {
                    color = 0xFF575555;
                }

                paint.setColor(color);
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(0xFF575555);
        // Inset by half a pixel so the 1 px stroke falls inside the view bounds.
        canvas.drawRect(0.5f, 0.5f, getMeasuredWidth() - 0.5f, getMeasuredHeight() - 0.5f, paint);
    }
}
