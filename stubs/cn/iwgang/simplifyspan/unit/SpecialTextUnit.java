// Stand-in for SimplifySpan (cn.iwgang.simplifyspan.unit.SpecialTextUnit): coloured text, optionally
// in a style and clickable.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class SpecialTextUnit extends BaseSpecialUnit {

    private final int textColor;
    private int textStyle = Typeface.NORMAL;
    private SpecialClickableUnit clickableUnit;

    public SpecialTextUnit(String text, int textColor) {
        super(text);
        this.textColor = textColor;
    }

    public SpecialTextUnit setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    @Override
    protected Object[] spans() {
        List<Object> spans = new ArrayList<>();
        spans.add(new ForegroundColorSpan(textColor));
        if (textStyle != Typeface.NORMAL) {
            spans.add(new StyleSpan(textStyle));
        }
        if (clickableUnit != null) {
            spans.add(clickableUnit.newSpan(text, textColor));
        }
        return spans.toArray();
    }
}
