package com.zenmelin.lrs.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * The notice shown where a list has nothing to show; a tap asks the listener to load again.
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

    public void setEmptyViewListener(final EmptyViewListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRetry();
            }
        });
    }
}
