// Stand-in for FlingAppBarLayout (io.github.iamyours.flingappbarlayout.AppBarLayout), the design
// AppBarLayout that keeps a fling going into the scrolling content: here the support library's
// AppBarLayout, with listeners that receive this class.
package io.github.iamyours.flingappbarlayout;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends android.support.design.widget.AppBarLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnOffsetChangedListener(final OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(new android.support.design.widget.AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(android.support.design.widget.AppBarLayout layout, int verticalOffset) {
                listener.onOffsetChanged(AppBarLayout.this, verticalOffset);
            }
        });
    }
}
