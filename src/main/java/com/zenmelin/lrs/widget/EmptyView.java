package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The notice shown where a list has nothing to show.
 */
public class EmptyView extends AppCompatTextView {

    public interface EmptyViewListener {
        void onRetry();
    }

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
