/*
 * Glide target that, once a gift icon loads, styles the stored text and sets it on a weakly held
 * TextView. It colors the start white and highlights the keyword and the tail from the first 'X'.
 * It draws the icon over the characters from the keyword's end up to the first ']', then adds the
 * optional prefix and suffix.
 */
package com.zenmelin.lrs.module.present;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zenmelin.lrs.widget.WeakDrawableImageSpan;

import java.lang.ref.WeakReference;

public class NameSpanTarget extends com.bumptech.glide.request.target.SimpleTarget<Drawable> {

    private WeakReference<TextView> viewRef;
    private final String text;
    private final String keyword;
    private final CharSequence prefix;
    private final CharSequence suffix;

    public NameSpanTarget(TextView tv, String keyword, String txt, CharSequence prefix, CharSequence suffix) {
        super();
        this.text = txt;
        this.viewRef = new WeakReference<>(tv);
        this.keyword = keyword;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        // Characters 0 and 1 are white; character 2 gets no span.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //关键字
        int start = text.indexOf(keyword);
        // The keyword must occur at index 3 or later, since setSpan rejects a range whose end is
        // below its start.
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 3, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int end = start + keyword.length();
        spannableString.setSpan(new ForegroundColorSpan(0xfffff600), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //显示礼物图标
        int position = text.indexOf("]") + 1;
        // The longer side is scaled to 72 px, e.g. a 144x96 icon gives scale 0.5 and bounds of
        // 72x48.
        float scale = 72f / (float) Math.max(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
        resource.setBounds(0, 0, (int) (resource.getIntrinsicWidth() * scale), (int) (resource.getIntrinsicHeight() * scale));

        WeakDrawableImageSpan imageSpan = new WeakDrawableImageSpan(resource, 2);
        // A ']' must follow the keyword; the span shows the icon in place of the text in that
        // range.
        spannableString.setSpan(imageSpan, end, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start2 = text.indexOf("X");
        int end2 = text.length();
        spannableString.setSpan(new ForegroundColorSpan(0xfffff600), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Spans were set before this, and inserting text moves existing spans along with their
        // characters.
        if (prefix != null) {
            spannableString.insert(0, prefix);
        }
        if (suffix != null) {
            spannableString.append(suffix);
        }

        // A load that finishes after the TextView has been collected builds the text but sets
        // nothing.
        TextView tv = viewRef.get();
        if (tv != null) {
            tv.setText(spannableString);
        }
    }
}
