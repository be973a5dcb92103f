/*
 * Text span that forwards taps to an optional View.OnClickListener and redraws its text with a
 * chosen underline setting and an optional fixed color. It also clears the background, link color,
 * shadow and color filter the default link styling would apply.
 */
package com.zenmelin.lrs.util;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {

    private View.OnClickListener listener;
    private int color;
    private boolean underline;

    public ClickableLinkSpan(View.OnClickListener listener, boolean underline) {
        // -1 is the marker for "no color", so spans built here keep the color left by
        // super.updateDrawState.
        this(listener, -1, underline);
    }

    public ClickableLinkSpan(View.OnClickListener listener, int color, boolean underline) {
        this.listener = listener;
        this.color = color;
        this.underline = underline;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link color and underline first, and the lines below override
        // them, so this call must stay first.
        super.updateDrawState(ds);
        ds.setUnderlineText(underline);
        ds.bgColor = 0;
        ds.linkColor = 0;
        ds.clearShadowLayer();
        ds.setColorFilter(null);
        // Because -1 is the marker, passing opaque white (whose ARGB int is -1) also leaves the
        // color unchanged.
        if (color != -1) {
            ds.setColor(color);
        }
    }
}
