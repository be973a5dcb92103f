/*
 * Adds fixed pixel spacing around grid cells in a RecyclerView: 25 above and below and 20 on the
 * right of every cell, plus 20 on the left of first-column cells. The column count is read from
 * the layout manager on each offset request.
 */
package com.zenmelin.lrs.module.main.help;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 每行第一列加左边距
        if (parent.getChildAdapterPosition(view) % getSpanCount(parent) == 0){
            outRect.left = 20;
        }
        outRect.top = 25;
        outRect.bottom = 25;
        outRect.right  = 20;
    }

    private int getSpanCount(RecyclerView recyclerView) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
