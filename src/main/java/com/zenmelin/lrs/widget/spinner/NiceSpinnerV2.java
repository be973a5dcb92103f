package com.zenmelin.lrs.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the family member list uses for NiceSpinner.
 */
public class NiceSpinnerV2 extends NiceSpinner {

    public NiceSpinnerV2(Context context) {
        super(context);
    }

    public NiceSpinnerV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
