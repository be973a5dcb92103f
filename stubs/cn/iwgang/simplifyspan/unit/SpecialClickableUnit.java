// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialClickableUnit): makes a text unit
// clickable in its TextView, with a tag and a pressed background colour.
package cn.iwgang.simplifyspan.unit;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanClickListener;

public class SpecialClickableUnit {

    private final TextView textView;
    private final OnClickableSpanClickListener listener;
    private Object tag;
    private int pressBgColor;

    public SpecialClickableUnit(TextView textView, OnClickableSpanClickListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    public SpecialClickableUnit setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public SpecialClickableUnit setPressBgColor(int pressBgColor) {
        this.pressBgColor = pressBgColor;
        return this;
    }

    CustomClickableSpan newSpan(String text, int textColor) {
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(pressBgColor);
        }
        return new CustomClickableSpan(text, textColor, tag, listener);
    }
}
