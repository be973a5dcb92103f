/*
 * A GridView that, in onMeasure, always measures its height as large as its content needs. Placed
 * inside a scrolling parent, it then shows every row instead of limiting itself to a scrollable
 * window.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NestedGridView extends GridView {

    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedGridView(Context context) {
        super(context);
    }

    public NestedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，展开全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // A MeasureSpec packs the mode into its top two bits, so the size is shifted right by 2 to
        // fit. AT_MOST with that huge size lets GridView take the full height of all its rows.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
