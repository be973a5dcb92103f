/*
 * Caps a RecyclerView's height at 128 dp by replacing the height spec with an AT_MOST spec before
 * measuring; width measuring is unchanged.
 */
package com.zenmelin.lrs.module.present;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zenmelin.wolf.common.util.DensityUtil;

public class MaxHeightRecyclerView extends RecyclerView {
    public MaxHeightRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The incoming height spec is discarded, so even an EXACTLY or larger parent limit cannot
        // make the list taller than 128 dp, while shorter content still wraps.
        heightSpec = MeasureSpec.makeMeasureSpec(DensityUtil.dpToPx(getContext(), 128), MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);
    }
}
