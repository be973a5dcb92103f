// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialLabelUnit): text on a rounded,
// coloured label background, with padding, drawn inline.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class SpecialLabelUnit extends BaseSpecialUnit {

    private final int textColor;
    private final float textSize;
    private final int bgColor;
    private int paddingLeft;
    private int paddingRight;
    private int padding;
    private float radius;
    private int gravity;

    public SpecialLabelUnit(String text, int textColor, float textSize, int bgColor) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgColor = bgColor;
    }

    public SpecialLabelUnit setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public SpecialLabelUnit setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public SpecialLabelUnit setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public SpecialLabelUnit setLabelBgRadius(float radius) {
        this.radius = radius;
        return this;
    }

    /** 2 centres the label on the line; otherwise it sits on the baseline. */
    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    protected Object[] spans() {
        return new Object[]{new LabelSpan()};
    }

    private class LabelSpan extends ReplacementSpan {

        private Paint labelPaint(Paint paint) {
            Paint label = new Paint(paint);
            label.setTextSize(textSize);
            return label;
        }

        @Override
        public int getSize(Paint paint, CharSequence t, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(labelPaint(paint).measureText(text)) + paddingLeft + paddingRight + 2 * padding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence t, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint label = labelPaint(paint);
            Paint.FontMetrics fm = label.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float boxTop = gravity == 2 ? (top + bottom - textHeight) / 2 - padding : y + fm.ascent - padding;
            float boxBottom = boxTop + textHeight + 2 * padding;
            RectF box = new RectF(x, boxTop, x + getSize(paint, t, start, end, null), boxBottom);
            label.setColor(bgColor);
            canvas.drawRoundRect(box, radius, radius, label);
            label.setColor(textColor);
            canvas.drawText(text, x + paddingLeft + padding, boxTop + padding - fm.ascent, label);
        }
    }
}
