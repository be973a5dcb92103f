/*
 * Subclasses FlexboxLayout with its three constructors and no added behaviour, so layouts can use
 * it in place of the library class.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

/**
 * FlexBoxLayout的包装类
 */
public class WFFlexBoxLayout extends FlexboxLayout {
    public WFFlexBoxLayout(Context context) {
        super(context);
    }

    public WFFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WFFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
