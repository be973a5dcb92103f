/*
 * A WFTextView with the three standard view constructors, plus a border color setter that accepts
 * a color and does nothing with it.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class OutlineTextView extends WFTextView {

    private TextView innerTextView = null;

    public OutlineTextView(Context context) {
        this(context, null);
    }

    public OutlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderStrokeColor(int borderStrokeColor) {
        // no-op
    }

}
