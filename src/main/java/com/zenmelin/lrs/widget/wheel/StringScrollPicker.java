/*
 * Draws each text item centred on its slot, with size and colour interpolated linearly by its
 * distance from the middle. drawItem resets the single Paint's size and colour before every draw,
 * so items can be drawn in any order.
 */
package com.zenmelin.lrs.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * A ScrollPickerView of texts. The middle text is drawn largest in the start colour; texts fade to
 * the end colour and the smallest size one item away.
 */
public class StringScrollPicker extends ScrollPickerView<String> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor = Color.BLACK;
    private int endColor = Color.GRAY;
    private float maxTextSize;
    private float minTextSize;

    public StringScrollPicker(Context context) {
        this(context, null);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults of 18 sp and 14 sp; XML attributes can replace either size, and the colours
        // too.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("StringScrollPicker"));
            startColor = typedArray.getColor(ResourceHelper.getStyleableId("StringScrollPicker_spv_start_color"), startColor);
            endColor = typedArray.getColor(ResourceHelper.getStyleableId("StringScrollPicker_spv_end_color"), endColor);
            maxTextSize = typedArray.getDimension(ResourceHelper.getStyleableId("StringScrollPicker_spv_max_text_size"), maxTextSize);
            minTextSize = typedArray.getDimension(ResourceHelper.getStyleableId("StringScrollPicker_spv_min_text_size"), minTextSize);
            typedArray.recycle();
        }
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void drawItem(Canvas canvas, String item, float distance, float itemSize) {
        // Items one item away or farther all get the end size and colour. Example: distance 0.5
        // with 18 and 14 sp gives 16 sp and a colour halfway between the two.
        float fraction = Math.min(1f, Math.abs(distance));
        paint.setTextSize(maxTextSize - (maxTextSize - minTextSize) * fraction);
        paint.setColor(blend(startColor, endColor, fraction));
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (isHorizontal()) {
            // Shifts the text along the strip by the distance in pixels; during a drag the
            // distance is fractional, so the text moves smoothly.
            x += distance * itemSize;
        } else {
            y += distance * itemSize;
        }
        // Subtracting half of ascent plus descent puts the text's vertical centre on y rather than
        // its baseline.
        canvas.drawText(item, x, y - (paint.descent() + paint.ascent()) / 2f, paint);
    }

    /**
     * Blends each ARGB channel linearly and truncates. Example: black to Color.GRAY (0x88
     * channels) at 0.5 gives red 0 + 136 × 0.5 = 68.
     */
    private static int blend(int from, int to, float fraction) {
        return Color.argb(
                (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction),
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction));
    }
}
