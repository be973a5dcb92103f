// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.customspan.CustomClickableSpan): the span of a
// clickable unit; a tap reports it, with its text and tag, to the unit's listener.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanClickListener;

public class CustomClickableSpan extends ClickableSpan {

    private final String clickText;
    private final int textColor;
    private final Object tag;
    private final OnClickableSpanClickListener listener;

    public CustomClickableSpan(String clickText, int textColor, Object tag, OnClickableSpanClickListener listener) {
        this.clickText = clickText;
        this.textColor = textColor;
        this.tag = tag;
        this.listener = listener;
    }

    public String getClickText() {
        return clickText;
    }

    public Object getTag() {
        return tag;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onClick((TextView) widget, this);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
