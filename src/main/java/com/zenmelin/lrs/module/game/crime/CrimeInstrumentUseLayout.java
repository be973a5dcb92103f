/*
 * Draws a 3-by-3 grid view whose first row holds three top instrument cells and second row three
 * bottom cells, with a colored line joining each top cell to the bottom cell it is paired with.
 * Taps and long presses arrive through onClick and onLongClick and go to selectTag, which tracks
 * one pending top tag and one pending bottom tag; once both are set, commitPair stores a new
 * pairing in useList. dispatchDraw walks useList after the children are drawn, so each stored
 * pairing shows as a line over the cells. The mode and interactive fields, set through setMode or
 * selectByIds, decide whether taps select, toggle or do nothing.
 */
package com.zenmelin.lrs.module.game.crime;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CrimeInstrumentUseLayout extends GridLayout implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Pairings drawn as connector lines, in drawing order; created lazily by setNewDataSet or
     * addUseData, so it stays null until one of them runs.
     */
    private List<CrimeInstrumentUseData> useList;

    private int padding;

    private CrimeInstrumentChooseLayout[] topLayouts;
    private CrimeInstrumentChooseLayout[] bottomLayouts;

    /**
     * Row index highlighted through setTopSelected; -1 means none.
     */
    private int topSelected = -1;
    private int bottomSelected = -1;

    /**
     * Selection mode: 0 makes a tap select a cell, 1 makes a tap toggle the cell's overlay, and -1
     * blocks commitPair from storing pairs.
     */
    private int mode = -1;

    /**
     * Pending selection as a tag string whose first character is the row ("0" top, "1" bottom) and
     * whose remainder is the column index; null when nothing is pending.
     */
    private String selectedTopTag = null;
    private String selectedBottomTag = null;

    private Paint linePaint;

    private int lineWidth;

    private OnInstrumentSelectListener listener;

    private boolean interactive;

    public CrimeInstrumentUseLayout(Context context) {
        this(context, null);
    }

    public CrimeInstrumentUseLayout(Context context,
                                    @Nullable
                                    AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrimeInstrumentUseLayout(Context context,
                                    @Nullable
                                    AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must supply exactly six CrimeInstrumentChooseLayout children:
        // indices 0–2 fill the top row and 3–5 the bottom row.
        inflate(context, ResourceHelper.getLayoutId("layout_crime_instrument_use"), this);
        setColumnCount(3);
        setWillNotDraw(false);

        padding = DensityUtil.dp2px(context, 4.0F);

        topLayouts = new CrimeInstrumentChooseLayout[3];
        bottomLayouts = new CrimeInstrumentChooseLayout[3];

        for (int i = 0; i < getChildCount(); i++) {
            CrimeInstrumentChooseLayout layout = (CrimeInstrumentChooseLayout) getChildAt(i);
            layout.setOnClickListener(this);
            layout.setOnLongClickListener(this);
            if (i < 3) {
                topLayouts[i] = layout;
            } else {
                bottomLayouts[i - 3] = layout;
            }
        }

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        linePaint.setColor(0xff81fffb);

        lineWidth = DensityUtil.dp2px(context, 4.0F);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    /**
     * Lines are drawn after super.dispatchDraw so they appear on top of the child cells.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (useList != null && !useList.isEmpty()) {
            for (CrimeInstrumentUseData data : useList) {
                drawConnector(canvas, data);
            }
        }
    }

    /**
     * Unhighlights the previous top cell, then highlights the new one; passing -1 or any index of
     * 3 or more only clears the highlight.
     */
    public void setTopSelected(int index) {

        if (topSelected != -1 && topSelected < 3) {
            topLayouts[topSelected].setShowSelected(false);
        }

        topSelected = index;

        if (index == -1 || index >= 3) {
            return;
        }

        topLayouts[topSelected].setShowSelected(true);
    }

    public void setBottomSelected(int index) {

        if (bottomSelected != -1 && bottomSelected < 3) {
            bottomLayouts[bottomSelected].setShowSelected(false);
        }

        bottomSelected = index;

        if (index == -1 || index >= 3) {
            return;
        }
        bottomLayouts[bottomSelected].setShowSelected(true);
    }

    public void setMode(int mode, boolean interactive) {
        this.mode = mode;
        this.interactive = interactive;
    }

    /**
     * Type 0 paints red, 1 cyan and 2 gray; any other type reuses whatever color the paint last
     * held. As a side effect, the two end cells get their selected state from the type, so a later
     * gray line touching the same cell clears the highlight an earlier line set.
     */
    private void drawConnector(Canvas canvas, CrimeInstrumentUseData data) {

        switch (data.type) {
            case 0:
                linePaint.setColor(0xffff0000);
                break;
            case 1:
                linePaint.setColor(0xff81fffb);
                break;
            case 2:
                linePaint.setColor(0xff5f5763);
                break;
        }

        CrimeInstrumentChooseLayout topLayout = topLayouts[data.start];
        topLayout.setShowSelected(data.type < 2);
        // Start point is the horizontal center of the top cell, raised by padding from its bottom
        // edge; width / 2 is integer division, so a 101-pixel cell gives an offset of 50.
        float x = topLayout.getLeft() + topLayout.getWidth() / 2;
        float y = topLayout.getTop() + topLayout.getHeight() - padding;

        CrimeInstrumentChooseLayout bottomLayout = bottomLayouts[data.end];
        bottomLayout.setShowSelected(data.type < 2);
        float x1 = bottomLayout.getLeft() + bottomLayout.getWidth() / 2;
        // End point is the horizontal center of the bottom cell, lowered by padding from its top
        // edge, so the line spans the gap between the rows.
        float y1 = bottomLayout.getTop() + padding;

        canvas.drawLine(x, y, x1, y1, linePaint);
    }

    /**
     * Appends the given entries to whatever useList already holds, with no de-duplication, then
     * redraws once; a null list only re-sorts and redraws.
     */
    public void setNewDataSet(List<CrimeInstrumentUseData> datas) {

        if (useList == null) {
            useList = new ArrayList<>();
        }

        if (datas != null) {
            for (CrimeInstrumentUseData data : datas) {
                addUseData(data, false);
            }
        }

        // Moves every entry of type 2 or more after the types 0 and 1, so gray lines are drawn
        // last and their cell-state changes win. Collections.sort is stable, so entries the
        // comparator calls equal keep their order; for example the types [2, 0, 1] become [0, 1,
        // 2].
        Collections.sort(useList, new Comparator() {
            @Override
            public int compare(Object lhs, Object rhs) {
                return compareTypes((CrimeInstrumentUseData) lhs,
                        (CrimeInstrumentUseData) rhs);
            }

            public int compareTypes(CrimeInstrumentUseData a, CrimeInstrumentUseData b) {
                if (a.type == b.type) {
                    return 0;
                }

                if (a.type >= 2 || b.type >= 2) {
                    return a.type < 2 ? -1 : 1;

                }

                return 0;
            }
        });

        postInvalidate();
    }

    /**
     * With invalidate true, the new entry replaces the first stored entry of type 0 or 1, or
     * otherwise an entry equal to it, before being appended; with invalidate false it is just
     * appended. An empty list takes the entry directly.
     */
    public void addUseData(CrimeInstrumentUseData data, boolean invalidate) {
        if (useList == null) {
            useList = new ArrayList<>();
        }

        if (useList.size() == 0) {
            useList.add(0, data);
        } else {
            if (invalidate) {

                int position = findRemovableIndex(data);

                if (position < 0) {
                    position = useList.indexOf(data);
                }

                if (position >= 0) {
                    useList.remove(position);
                }
            }
            useList.add(data);
        }
        if (invalidate) {
            postInvalidate();
        }
    }

    /**
     * @param isTop    是否是上面的工具
     * @param position 索引
     */
    public void toggleItem(boolean isTop, int position) {
        if (isTop) {
            CrimeInstrumentChooseLayout layout = topLayouts[position];
            layout.setOverVisible(!layout.isOverShown());
        } else {
            CrimeInstrumentChooseLayout layout = bottomLayouts[position];
            layout.setOverVisible(!layout.isOverShown());
        }
    }

    /**
     * Returns the index of the first entry whose type is 0 or 1, whatever its start and end, or -1
     * if every entry has another type.
     */
    private int findRemovableIndex(CrimeInstrumentUseData data) {
        if (data == null || useList == null || useList.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < useList.size(); i++) {

            CrimeInstrumentUseData oldData = useList.get(i);

            if (oldData.type == 0) {
                return i;
            } else if (oldData.type == 1) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param start 起始索引
     * @param end   结束索引
     * @return -1代表没有
     */
    private int findDataIndex(int start, int end, int tag) {
        if (useList == null || useList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < useList.size(); ++i) {
            CrimeInstrumentUseData data = useList.get(i);
            if (data.start == start && data.type == tag) {
                return i;
            } else if (data.end == end && tag == data.type) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View v) {
        if (!interactive) {
            return;
        }
        if (mode == 0) {
            // Tags are read as strings, so every child needs a String tag starting with "0" or "1"
            // followed by a column number.
            selectTag((String) v.getTag());
        } else if (mode == 1) {
            String tag = (String) v.getTag();
            if (tag.startsWith("0")) {
                toggleItem(true,
                        Integer.parseInt(tag.substring(1)));
            } else if (tag.startsWith("1")) {
                toggleItem(false,
                        Integer.parseInt(tag.substring(1)));
            }
        }
    }

    /**
     * A second press on the pending cell of the same row cancels it and, in mode 1, removes the
     * stored pairing on that side and reports index -1. A press on a different cell in that row
     * drops the old pending cell and falls through, so the new cell becomes pending. Either way
     * commitPair runs afterwards and stores a pair once both rows have a pending cell.
     */
    private void selectTag(String tag) {

        // 已经选择过，又重复点击
        if (tag.startsWith("0") && selectedTopTag != null) {

            // 原来选择过了
            final int selectedIndex = Integer.parseInt(selectedTopTag.substring(1));

            final int index = Integer.parseInt(tag.substring(1));

            topLayouts[selectedIndex].setShowSelected(false);
            selectedTopTag = null;
            if (selectedIndex == index) {
                if (mode == 1) {
                    // Removes only the first type-1 entry starting at this top column.
                    int removeIndex = findDataIndex(selectedIndex, -99, mode);
                    if (removeIndex != -1) {
                        useList.remove(removeIndex);
                        if (listener != null && interactive) {
                            listener.onInstrumentSelected(0, -1, mode);
                        }
                        postInvalidate();
                    }
                }
                return;
            }
        } else if (tag.startsWith("1") && selectedBottomTag != null) {

            final int selectedIndex = Integer.parseInt(selectedBottomTag.substring(1));

            final int index = Integer.parseInt(tag.substring(1));

            bottomLayouts[Integer.parseInt(selectedBottomTag.substring(1))].setShowSelected(false);
            selectedBottomTag = null;
            if (selectedIndex == index) {
                if (mode == 1) {
                    int removeIndex = findDataIndex(-99, selectedIndex, mode);
                    if (removeIndex != -1) {
                        useList.remove(removeIndex);
                        if (listener != null && interactive) {
                            listener.onInstrumentSelected(1, -1, mode);
                        }
                        postInvalidate();
                    }
                }
                return;
            }
        }

        if (tag.startsWith("0") && selectedTopTag == null) {
            final int index = Integer.parseInt(tag.substring(1));
            topLayouts[index].setShowSelected(true);
            selectedTopTag = tag;

            if (listener != null && interactive) {
                listener.onInstrumentSelected(0, index, mode);
            }

        } else if (tag.startsWith("1") && selectedBottomTag == null) {
            final int index = Integer.parseInt(tag.substring(1));
            bottomLayouts[index].setShowSelected(true);
            selectedBottomTag = tag;

            if (listener != null && interactive) {
                listener.onInstrumentSelected(1, index, mode);
            }
        }
        // The pending tags are left set after a commit, so a later press in either row forms a new
        // pair with the other row's still-pending cell.
        commitPair();
    }

    /**
     * 提交一对关联选择
     */
    private void commitPair() {
        // The stored type is the current mode. For example, pending tags "02" and "11" in mode 0
        // create the entry (start 2, end 1, type 0), which replaces the first type 0 or 1 entry
        // already stored.
        if (selectedTopTag != null && selectedBottomTag != null && mode != -1) {
            int topIndex = Integer.parseInt(selectedTopTag.substring(1));
            int bottomIndex = Integer.parseInt(selectedBottomTag.substring(1));
            CrimeInstrumentUseData data = new CrimeInstrumentUseData(topIndex, bottomIndex, mode);
            addUseData(data, true);
        }
    }

    public void setOnInstrumentSelectListener(OnInstrumentSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The two numbers are joined into one tag, and selectTag reads the leading digit as the row
     * and the rest as the column. For example, top 0 and bottom 2 give "02", which presses top
     * cell 2; top 1 and bottom 0 give "10", which presses bottom cell 0.
     */
    public void selectByIds(int mode, int top, int bottom) {
        this.mode = mode;
        selectTag(String.format(Locale.getDefault(), "%d%d", top, bottom));
    }

    /**
     * Ignored unless the list holds exactly one id per bottom cell; ids with no red card in the
     * cache leave that cell's current card unchanged.
     */
    public void setBottomInstruments(List<Integer> ids) {
        if (bottomLayouts == null || ids.size() != bottomLayouts.length) return;
        for (int i = 0; i < bottomLayouts.length; ++i) {
            CrimeInstrumentChooseLayout layout = bottomLayouts[i];
            CrimeCard card = CrimeDataCache.getInstance().getRedCard(ids.get(i));
            if (card != null) layout.setCard(card);
        }
    }

    /**
     * Same rule as the bottom row, but the ids are looked up as blue cards.
     */
    public void setTopInstruments(List<Integer> ids) {
        if (topLayouts == null || ids.size() != topLayouts.length) return;
        for (int i = 0; i < topLayouts.length; ++i) {
            CrimeInstrumentChooseLayout layout = topLayouts[i];
            CrimeCard card = CrimeDataCache.getInstance().getBlueCard(ids.get(i));
            if (card != null) layout.setCard(card);
        }
    }

    /**
     * Long press goes to selectTag whatever the mode, so it is the path that selects in mode 1,
     * and returning true consumes the event.
     */
    @Override
    public boolean onLongClick(View v) {
        if (!interactive) {
            return false;
        }
        String tag = (String) v.getTag();
        selectTag(tag);
        return true;
    }

    /**
     * Clears only the pending highlights and tags; stored pairings and their lines remain.
     */
    public void clearSelection() {

        if (selectedTopTag != null) {
            final int selectedIndex = Integer.parseInt(selectedTopTag.substring(1));
            topLayouts[selectedIndex].setShowSelected(false);
            selectedTopTag = null;
        }

        if (selectedBottomTag != null) {
            final int selectedIndex = Integer.parseInt(selectedBottomTag.substring(1));
            bottomLayouts[selectedIndex].setShowSelected(false);
            selectedBottomTag = null;
        }
    }

    public interface OnInstrumentSelectListener {
        /**
         * @param tag   0代表选择上面的 1代表选择下面的
         * @param index 具体的索引
         * @param mode  模式
         */
        void onInstrumentSelected(int tag, int index, int mode);
    }

    /**
     * One connector: start indexes topLayouts, end indexes bottomLayouts, and type picks the color
     * and whether the ends show as selected. Both indexes must be 0–2 when the connector is drawn.
     */
    public static class CrimeInstrumentUseData {
        public int start = -1; // 从索引
        public int end = -1; // 绑定到索引
        public int type; // 类型


        @Override
        public String toString() {
            return "Data{" +
                    "start=" + start +
                    ", end=" + end +
                    ", type=" + type +
                    '}';
        }

        public CrimeInstrumentUseData(int start, int end, int type) {
            this.start = start;
            this.end = end;
            this.type = type;
        }

        /**
         * Equality covers all three fields, which addUseData relies on through indexOf when it
         * looks for an entry to replace.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CrimeInstrumentUseData item = (CrimeInstrumentUseData) o;

            return start == item.start && end == item.end && type == item.type;
        }

        @Override
        public int hashCode() {

            return Arrays.hashCode(new int[]{start, end, type});
        }
    }
}
