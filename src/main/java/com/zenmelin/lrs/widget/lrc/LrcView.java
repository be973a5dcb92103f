package com.zenmelin.lrs.widget.lrc;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lyrics around the line being sung: that line in the middle, highlighted, the others above and
 * below it. Shows a notice while the lyrics download or when there are none.
 */
public class LrcView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private final List<LrcLine> rows = new ArrayList<>();
    private int currentRow;
    /**
     * Scroll position in lines; equals currentRow once a scroll has finished.
     */
    private float scrollRow;
    private boolean downloading;
    private ValueAnimator scrollAnimator;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        lineHeight = paint.getTextSize() * 1.8f;
    }

    public void setLrcRows(List<LrcLine> lines) {
        reset();
        rows.addAll(lines);
        invalidate();
    }

    public void reset() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        rows.clear();
        currentRow = 0;
        scrollRow = 0;
        invalidate();
    }

    public void setDownLoadingStatus(boolean downloading) {
        this.downloading = downloading;
        invalidate();
    }

    /**
     * Makes the last line that starts at or before progress (ms) the current one.
     *
     * @param scrollToCurrent bring the current line to the middle
     * @param smooth          scroll there in 300 ms rather than at once
     */
    public void seekTo(int progress, boolean scrollToCurrent, boolean smooth) {
        int row = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getTime() <= progress) {
                row = i;
            } else {
                break;
            }
        }
        currentRow = row;
        if (scrollToCurrent) {
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            if (smooth) {
                scrollAnimator = ValueAnimator.ofFloat(scrollRow, row);
                scrollAnimator.setDuration(300);
                scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scrollRow = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                scrollAnimator.start();
            } else {
                scrollRow = row;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        if (downloading || rows.isEmpty()) {
            paint.setColor(Color.WHITE);
            canvas.drawText(downloading ? "歌词加载中..." : "暂无歌词", centerX, centerY, paint);
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            float y = centerY + (i - scrollRow) * lineHeight;
            if (y < -lineHeight || y > getHeight() + lineHeight) {
                continue;
            }
            paint.setColor(i == currentRow ? Color.parseColor("#ffde00") : Color.WHITE);
            canvas.drawText(rows.get(i).getText(), centerX, y, paint);
        }
    }
}
