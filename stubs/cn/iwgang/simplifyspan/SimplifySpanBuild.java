// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.SimplifySpanBuild): builds a styled text from plain
// strings and special units (coloured or clickable text, images, labels).
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String text) {
        builder.append(text);
    }

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        unit.insert(builder, builder.length());
        return this;
    }

    public SimplifySpanBuild appendToFirst(BaseSpecialUnit unit) {
        unit.insert(builder, 0);
        return this;
    }

    public SpannableStringBuilder build() {
        return builder;
    }
}
