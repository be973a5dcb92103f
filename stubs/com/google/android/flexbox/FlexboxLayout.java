// Stand-in for FlexboxLayout (com.google.android.flexbox.FlexboxLayout; the served 3.0.0 needs
// AndroidX core, whose resources clash with the support library's): lays its children out in rows,
// wrapping onto new rows when flexWrap is on, each row spread by justifyContent, with an optional
// divider drawable between items. Items keep their size and sit at the top of their row.
package com.google.android.flexbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zenmelin.lrs.R;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayout extends ViewGroup {

    public static final int SHOW_DIVIDER_NONE = 0;
    public static final int SHOW_DIVIDER_BEGINNING = 1;
    public static final int SHOW_DIVIDER_MIDDLE = 2;
    public static final int SHOW_DIVIDER_END = 4;

    private int flexWrap;
    private int justifyContent;
    private Drawable dividerDrawable;
    private int showDivider;
    /** The children of each row, from the last measure. */
    private final List<List<View>> lines = new ArrayList<>();

    public FlexboxLayout(Context context) {
        this(context, null);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlexboxLayout, defStyleAttr, 0);
        flexWrap = a.getInt(R.styleable.FlexboxLayout_flexWrap, 0);
        justifyContent = a.getInt(R.styleable.FlexboxLayout_justifyContent, JustifyContent.FLEX_START);
        dividerDrawable = a.getDrawable(R.styleable.FlexboxLayout_dividerDrawable);
        showDivider = a.getInt(R.styleable.FlexboxLayout_showDivider, SHOW_DIVIDER_NONE);
        a.recycle();
        setWillNotDraw(dividerDrawable == null);
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        this.justifyContent = justifyContent;
        requestLayout();
    }

    public void setDividerDrawable(Drawable divider) {
        dividerDrawable = divider;
        setWillNotDraw(divider == null);
        requestLayout();
    }

    public void setShowDivider(int showDivider) {
        this.showDivider = showDivider;
        requestLayout();
    }

    private int dividerWidth() {
        return dividerDrawable == null ? 0 : Math.max(0, dividerDrawable.getIntrinsicWidth());
    }

    private static int outerWidth(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    private static int outerHeight(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
    }

    /** The items plus the dividers that showDivider puts before, between and after them. */
    private int lineWidth(List<View> line) {
        int width = 0;
        for (View child : line) {
            width += outerWidth(child);
        }
        int dividers = Math.max(0, line.size() - 1) * ((showDivider & SHOW_DIVIDER_MIDDLE) != 0 ? 1 : 0)
                + ((showDivider & SHOW_DIVIDER_BEGINNING) != 0 ? 1 : 0) + ((showDivider & SHOW_DIVIDER_END) != 0 ? 1 : 0);
        return width + dividers * dividerWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = widthMode != MeasureSpec.UNSPECIFIED;
        lines.clear();
        List<View> line = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (flexWrap != 0 && !line.isEmpty() && child.getLayoutParams() instanceof LayoutParams
                    && ((LayoutParams) child.getLayoutParams()).isWrapBefore()) {
                lines.add(line);
                line = new ArrayList<>();
            }
            line.add(child);
            // Without flexWrap, every child stays on one row and may run past the edge. The
            // library instead shrinks items by their flexShrink, which is 1 by default.
            if (flexWrap != 0 && bounded && line.size() > 1 && lineWidth(line) > available) {
                line.remove(line.size() - 1);
                lines.add(line);
                line = new ArrayList<>();
                line.add(child);
            }
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }
        int widest = 0;
        int height = 0;
        for (List<View> row : lines) {
            widest = Math.max(widest, lineWidth(row));
            height += rowHeight(row);
        }
        int width = resolveSize(Math.max(widest + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private static int rowHeight(List<View> row) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, outerHeight(child));
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int divider = dividerWidth();
        for (List<View> row : lines) {
            int free = Math.max(0, inner - lineWidth(row));
            float x = getPaddingLeft();
            float gap = 0;
            int n = row.size();
            switch (justifyContent) {
                case JustifyContent.FLEX_END:
                    x += free;
                    break;
                case JustifyContent.CENTER:
                    x += free / 2f;
                    break;
                case JustifyContent.SPACE_BETWEEN:
                    gap = n > 1 ? free / (float) (n - 1) : 0;
                    break;
                case JustifyContent.SPACE_AROUND:
                    gap = free / (float) n;
                    x += gap / 2;
                    break;
                // Any other value, including the library's SPACE_EVENLY, lays the row out as
                // FLEX_START.
                default:
                    break;
            }
            if ((showDivider & SHOW_DIVIDER_BEGINNING) != 0) {
                x += divider;
            }
            for (int i = 0; i < n; i++) {
                View child = row.get(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int left = Math.round(x) + lp.leftMargin;
                // The library's default alignItems stretches each item to its row's height. Here
                // the child keeps its measured height.
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                x += outerWidth(child) + gap;
                if (i < n - 1 && (showDivider & SHOW_DIVIDER_MIDDLE) != 0) {
                    x += divider;
                }
            }
            // No divider space is added between rows. The library also puts its divider between
            // wrapped lines when showDivider asks for middle dividers.
            top += rowHeight(row);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only dividers between items within a row are drawn. Beginning and end dividers take up
        // space in layout but stay blank. The library draws them, as well as those between rows.
        if (dividerDrawable == null || (showDivider & SHOW_DIVIDER_MIDDLE) == 0) {
            return;
        }
        int width = dividerWidth();
        for (List<View> row : lines) {
            for (int i = 0; i < row.size() - 1; i++) {
                View child = row.get(i);
                int left = child.getRight() + ((LayoutParams) child.getLayoutParams()).rightMargin;
                dividerDrawable.setBounds(left, child.getTop(), left + width, child.getBottom());
                dividerDrawable.draw(canvas);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {

        private boolean wrapBefore;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            // Only the margin attributes are read from XML. The library's flexbox child
            // attributes, such as layout_wrapBefore and layout_flexGrow, are ignored here.
            super(context, attrs);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** With flexWrap on, the child starts a new row. */
        public void setWrapBefore(boolean wrapBefore) {
            this.wrapBefore = wrapBefore;
        }

        public boolean isWrapBefore() {
            return wrapBefore;
        }
    }
}
