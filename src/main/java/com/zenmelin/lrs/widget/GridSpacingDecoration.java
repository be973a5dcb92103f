/*
 * Computes item offsets for grid and staggered-grid RecyclerViews, using a span count fixed at
 * construction rather than read from the layout manager. The main axis is read from the layout
 * manager on each call, so the manager must be set before offsets are computed. In vertical grids
 * every column but the first gets a left gap, and every row but the last gets a bottom gap. In
 * horizontal grids columns before the final one get a right gap.
 */
package com.zenmelin.lrs.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 在mRecyclerView设置layoutManager之后再
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount ;

    private int verticalSpacing;

    private int horizontalSpacing;

    private int orientation;

    /**
     * Defaults to 20 px spacing both ways and vertical orientation.
     */
    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        setSpacing(20, 20);
        orientation = StaggeredGridLayoutManager.VERTICAL;
    }


    public GridSpacingDecoration(int spanCount, int orientation, int horizontalSpacing, int verticalSpacing) {
        this(spanCount);
        setSpacing(horizontalSpacing, verticalSpacing);
        setOrientation(orientation);
    }

    /**
     * Accepts only VERTICAL or HORIZONTAL; any other value throws IllegalArgumentException.
     */
    public void setOrientation(int orientation) {
        if (orientation == StaggeredGridLayoutManager.VERTICAL ||
                orientation == StaggeredGridLayoutManager.HORIZONTAL) {
            this.orientation = orientation;
        }
        else {
            throw new IllegalArgumentException("invalid orientation");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // 最左边的item
        int leftDivider = pos % spanCount == 0 ? 0 : horizontalSpacing;
        // 最右边的item
        int rightDivider = (pos + 1) % spanCount == 0 ? 0 : verticalSpacing;
        // rightDivider holds verticalSpacing and is applied as the bottom inset in the horizontal
        // branch, where it is zero for the last item of each span.
        if (isVertical(parent)) {
            // 如果是最后一行，则不需要绘制底部
            if (!isInLastLine(parent, pos, spanCount, itemCount)) {
                // Example: spanCount 3 with 7 items puts pos 4 in column 1, so it gets a left gap.
                // It is not in the last line because 6 < 7, so it also gets a bottom gap; pos 6
                // starts the last line and gets none.
                outRect.set(leftDivider, 0, 0, verticalSpacing);
            }
            else {
                outRect.set(leftDivider, 0, 0, 0);
            }
        }
        else {
            // 如果是最后一列，则不需要绘制右边
            if (!isInEndLine(parent, pos, spanCount, itemCount)){
                outRect.set(0, 0, horizontalSpacing, rightDivider);
            }
            else{
                outRect.set(0, 0, 0, rightDivider);
            }
        }
    }

    /**
     * @return true if the layoutManager is a vertical GridLayoutManager or StaggeredGridLayoutManager
     */
    private boolean isVertical(RecyclerView parent){
        // With no layout manager, or one of another kind, returns false, so getItemOffsets takes
        // the horizontal branch.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getOrientation() == GridLayoutManager.VERTICAL;
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        }
        return false;
    }

    /**
     * 以px指定所有item的horizontalSpacing以及verticalSpacing
     */
    public void setSpacing(int horizontalSpacing, int verticalSpacing){
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * 是否是最后一行
     * @param parent 整个mRecyclerView对象
     * @param pos 当前item的position
     * @param spanCount 列数
     * @param childCount 总Item项数
     * @return 是否是最后一行
     */
    private boolean isInLastLine(RecyclerView parent, int pos, int spanCount, int childCount) {

        if (isVertical(parent)) {
            // pos - oneLineIndex is the first position of this row; if adding spanCount reaches
            // itemCount, no further row exists.
            int oneLineIndex = pos % spanCount;
            return pos - oneLineIndex + spanCount >= childCount;
        }
        else {
            return (pos + 1) % spanCount == 0;
        }

    }

    /**
     * 验证是否处于末端
     */
    private boolean isInEndLine(RecyclerView parent, int pos, int spanCount, int childCount) {
        // In horizontal grids, positions from the last multiple of spanCount upward count as the
        // final column. With 7 items and spanCount 3 that is position 6 only, and with 6 items no
        // position qualifies.
        return isVertical(parent) ? (pos + 1) % spanCount == 0 : pos >= childCount - childCount % spanCount;
    }
}
