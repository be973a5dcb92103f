/*
 * Turns a list of image URLs into square ImageView cells laid out as a grid. setUrlList rebuilds
 * the children and starts each image load. onMeasure and onLayout then work out the column count
 * and cell size from the number of children alone, so the grid's shape follows whatever setUrlList
 * last added. Each cell's click opens the photo viewer.
 */
package com.zenmelin.lrs.widget.ninelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenmelin.lrs.module.basic.PhotoViewActivity;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos of a feed post in a grid of square cells: one photo takes two thirds of the width,
 * four go two by two, others three to a row. Unless showing all, at most nine are shown. A tap on a
 * photo opens the photo viewer at that photo.
 */
public class NineGridDynamicPhotoLayout extends ViewGroup {

    /**
     * Cap on cells when showAll is false; with 12 URLs only the first 9 get views.
     */
    private static final int MAX_COUNT = 9;

    private final List<String> urlList = new ArrayList<>();
    private boolean showAll;
    private int spacing;

    public NineGridDynamicPhotoLayout(Context context) {
        this(context, null);
    }

    public NineGridDynamicPhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 3 dp gap between cells, unless the NineGridLayout_spacing attribute gives another
        // size.
        spacing = DensityUtil.dp2px(context, 3.0f);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("NineGridLayout"));
            spacing = typedArray.getDimensionPixelSize(ResourceHelper.getStyleableId("NineGridLayout_spacing"), spacing);
            typedArray.recycle();
        }
    }

    public void setIsShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    /**
     * Replaces every cell. setIsShowAll must be called before this, since the cap is applied only
     * here.
     */
    public void setUrlList(List<String> urls) {
        urlList.clear();
        if (urls != null) {
            urlList.addAll(urls);
        }
        removeAllViews();
        int count = showAll ? urlList.size() : Math.min(urlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a copy of every URL, including any past the ninth, and
                    // starts at this cell's index.
                    PhotoViewActivity.startAtPosition(getContext(), new ArrayList<>(urlList), position);
                }
            });
            addView(imageView);
            ImageLoader2.loadUrlIntoViewSimple(imageView, urlList.get(i));
        }
        requestLayout();
    }

    /**
     * Four photos get two columns so they form a square; two photos still use three columns and
     * fill one row.
     */
    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    /**
     * Four photos keep the three-column cell size, so their two-by-two grid spans about two thirds
     * of the width. Example: width 300 and spacing 9 give (300 - 18) / 3 = 94 px cells; a single
     * photo gets 200.
     */
    private int cellSize(int width) {
        if (getChildCount() == 1) {
            return width * 2 / 3;
        }
        return (width - spacing * 2) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        // Rounds up: 5 photos in 3 columns need (5 + 2) / 3 = 2 rows.
        int rows = (count + columns() - 1) / columns();
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 94 px with a 9 px gap are 197 px tall; no children give 0.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % columns) * (cell + spacing);
            int top = getPaddingTop() + (i / columns) * (cell + spacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
