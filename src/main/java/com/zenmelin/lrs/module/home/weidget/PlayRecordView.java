/*
 * Treats the text given in XML as a fixed label and appends a record value to it, coloured with
 * the colorWin colour resource.
 */
package com.zenmelin.lrs.module.home.weidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.zenmelin.wolf.common.ResourceHelper;

public class PlayRecordView extends AppCompatTextView {

    /**
     * Field initializers run after the super constructor has applied the XML attributes, so
     * getText here captures the label from the layout.
     */
    private final CharSequence originalText = getText();

    public PlayRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null restores the bare label. For example, a label "Wins:" with data "12" shows "Wins:12",
     * and only "12" takes the colorWin colour.
     */
    public void setRecordData(String data) {
        if (data == null) {
            setText(originalText);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder(originalText);
            int start = builder.length();
            builder.append(data);
            int end = builder.length();
            ForegroundColorSpan winSpan = new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), ResourceHelper.getColorId("colorWin"), null));
            builder.setSpan(winSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(builder);
        }
    }
}
