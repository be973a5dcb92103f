// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.unit.BaseSpecialUnit): a piece of text with its spans.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

public abstract class BaseSpecialUnit {

    protected final String text;

    protected BaseSpecialUnit(String text) {
        this.text = text == null ? "" : text;
    }

    /** Puts the text at position and sets this unit's spans over it. */
    public void insert(SpannableStringBuilder builder, int position) {
        builder.insert(position, text);
        for (Object span : spans()) {
            builder.setSpan(span, position, position + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    protected abstract Object[] spans();
}
