/*
 * Insets grid items so leftover horizontal space is spread evenly over the columns, and paints
 * filled strips below and to the right of each visible child. getItemOffsets refreshes the
 * spanCount field first, because getItemSize and computeDefaultItemSize read it. getItemSize
 * measures against the screen's shorter side, and it may rewrite the item's layout width before
 * returning the space left over. Row checks add a dividerHeight top inset on the first row. They
 * drop the bottom inset on the last row unless includeLastEdge is set.
 */
package com.zenmelin.lrs.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private Context context;

    /**
     * Top inset for first-row items, where 0 turns it off; onDraw does not use it.
     */
    private int dividerHeight = 0;

    /**
     * 间距
     */
    private int spacing;

    private boolean includeEdge = false;

    private boolean includeLastEdge = false;

    private Paint dividerPaint;

    /**
     * Overwritten on every getItemOffsets call before the size helpers read it.
     */
    int spanCount = 0;

    public GridDividerDecoration(Context context, int spacing, boolean includeEdge) {
        this(context, spacing, 0, includeEdge, false);
    }

    public GridDividerDecoration(Context context, int spacing, int dividerHeight, boolean includeEdge, boolean includeLastEdge) {
        this(context, spacing, dividerHeight, includeEdge, includeLastEdge, Color.parseColor("#dfd2b0"));
    }

    public GridDividerDecoration(Context context, int spacing, int dividerHeight, boolean includeEdge, boolean includeLastEdge,
                                 @ColorInt int color) {
        super();
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.context = context;
        this.includeLastEdge = includeLastEdge;
        this.dividerHeight = dividerHeight;
        // init divider paint
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The column is taken as position % spanCount, which assumes every item fills one span.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int itemSize = getItemSize(view);
        int leftSpacing = includeEdge ? spacing : 0;
        // left + right always equals itemWidth, and left shifts by offset per column so the gaps
        // match. Example: spanCount 3, itemSize 120, includeEdge, spacing 30 give itemWidth 40,
        // itemSpacing (120 - 60) / 2 = 30 and offset -10. So left is 30, 20, 10 and right is 10,
        // 20, 30, giving 30 px at both edges and between columns.
        int itemWidth = itemSize / spanCount;
        int itemSpacing = (itemSize - leftSpacing * 2) / (spanCount - 1);
        int offset = itemSpacing - itemWidth;
        // Without includeEdge, itemSize 60 gives offset 30 - 20 = 10, left 0, 10, 20 and right 20,
        // 10, 0, so the outer edges get no inset.
        int left = (position % spanCount) * offset + leftSpacing;
        outRect.set(left, (dividerHeight > 0 && isFirstRow(parent, position, spanCount, itemCount)) ? dividerHeight : 0,
                itemWidth - left, (includeLastEdge || !isLastRow(parent, position, spanCount, itemCount)) ? spacing : 0);
    }

    /**
     * Takes the smaller of the screen's width and height as the grid width. A negative layout
     * width or height (MATCH_PARENT or WRAP_CONTENT) triggers the fallback, as does leftover space
     * no larger than the inner gaps when includeEdge is set; the fallback overwrites the view's
     * width with computeDefaultItemSize. Example: shorter side 1080, spanCount 3, spacing 30,
     * includeEdge: the width becomes 320 and the result is 1080 - 960 = 120.
     */
    private int getItemSize(View view) {
        int itemWidth = view.getLayoutParams().width;
        int itemHeight = view.getLayoutParams().height;
        int itemSize;
        int totalSpacingWidth;
        if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
            totalSpacingWidth = context.getResources().getDisplayMetrics().heightPixels - spanCount * itemWidth;
            itemSize = context.getResources().getDisplayMetrics().heightPixels;
        } else {
            totalSpacingWidth = context.getResources().getDisplayMetrics().widthPixels - spanCount * itemWidth;
            itemSize = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (itemHeight < 0 || itemWidth < 0
                || (includeEdge && totalSpacingWidth <= (spanCount - 1) * spacing)) {
            view.getLayoutParams().width = computeDefaultItemSize();
            itemSize -= view.getLayoutParams().width * spanCount;
        } else {
            itemSize = totalSpacingWidth;
        }
        return itemSize;
    }

    /**
     * Removes spacing at each column boundary and at both edges when includeEdge is set, then
     * divides the rest by spanCount, dropping any remainder. Any exception is printed and yields
     * 0.
     */
    private int computeDefaultItemSize() {
        int itemWidth = 0;
        try {
            int recyclerViewWidth = context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels
                    ? context.getResources().getDisplayMetrics().heightPixels
                    : context.getResources().getDisplayMetrics().widthPixels;
            int totalSpacingWidth = includeEdge ? (spanCount + 1) * spacing : 0;
            int recyclerViewWithoutPadding = recyclerViewWidth - totalSpacingWidth;
            itemWidth = recyclerViewWithoutPadding / spanCount;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return itemWidth;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

    /**
     * 绘制分隔线
     */
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        // For each attached child, fills a spacing-tall strip below its bottom margin. It then
        // fills a spacing-wide strip past its right margin that reaches spacing below its bottom,
        // so the corner between neighbours is covered.
        int childCount = parent.getChildCount();
        for (int  i = 0; i < childCount; i++) {
            View itemView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // 计算底部分割线
            int left = itemView.getLeft();
            int right = itemView.getRight();
            int top = itemView.getBottom() + params.bottomMargin;
            int bottom = top + spacing;
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
            // 计算右部分割线
            top = itemView.getTop();
            bottom = itemView.getBottom() + spacing;
            left = itemView.getRight() + params.rightMargin;
            right = left + spacing;
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Rows are itemCount / spanCount rounded up; 7 items in 3 spans give 3 rows, so only position
     * 6 is in the last row. Other layout managers always yield false.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isLastRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (childCount % spanCount == 0) {
                childCount = childCount / spanCount;
            } else {
                childCount = (childCount / spanCount) + 1;
            }
            if (childCount == (pos / spanCount) + 1) {
                isLastRow = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

        }
        return isLastRow;
    }

    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        boolean isFirstRow = false;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int currentRow = (pos / spanCount) + 1;
            if (currentRow == 1) {
                isFirstRow = true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {

        }
        return isFirstRow;
    }

    /**
     * Returns -1 when the layout manager is unset or of another kind.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager){
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
