/*
 * Keeps a list of items, the selected index and a drag offset in pixels. Each touch move adds to
 * the offset and redraws. Release or cancel makes settle turn the offset into a whole number of
 * items, reset it to 0 and move the selection. onDraw passes each nearby item its distance from
 * the middle, in items, to the subclass's drawItem, which does all the painting.
 */
package com.zenmelin.lrs.widget.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenmelin.wolf.common.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of items, vertical or horizontal, with the selected one in the middle. Dragging moves
 * the strip; on release it settles on the nearest item, which becomes the selection and is
 * reported to the OnScrollSelectedListener if it changed. Subclasses draw the items.
 */
public abstract class ScrollPickerView<T> extends View {

    public interface OnScrollSelectedListener {
        void onScrollSelected(ScrollPickerView view, int position);
    }

    private final List<T> data = new ArrayList<>();
    private int selectedPosition;
    private int visibleItemCount = 3;
    private boolean horizontal;
    private boolean scrollEnabled = true;
    /**
     * How far the strip is dragged from the selection, in pixels; positive is down or right.
     */
    private float moveLength;
    private float lastTouch;
    private OnScrollSelectedListener listener;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("ScrollPickerView"));
            // Orientation 1 means horizontal; any other value, or none, is vertical.
            horizontal = typedArray.getInt(ResourceHelper.getStyleableId("ScrollPickerView_spv_orientation"), 0) == 1;
            visibleItemCount = typedArray.getInt(ResourceHelper.getStyleableId("ScrollPickerView_spv_visible_item_count"), visibleItemCount);
            typedArray.recycle();
        }
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the selection within the new list; an empty list gives 0, since max(0, -1) is 0.
        selectedPosition = Math.max(0, Math.min(selectedPosition, data.size() - 1));
        moveLength = 0;
        invalidate();
    }

    public void setSelectedPosition(int position) {
        if (position >= 0 && position < data.size()) {
            selectedPosition = position;
            moveLength = 0;
            invalidate();
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setScrollEnable(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    public void setOnSelectedListener(OnScrollSelectedListener listener) {
        this.listener = listener;
    }

    protected boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Each visible slot's share of the length: a 300 px tall view showing 3 items gives 100 px.
     */
    protected float getItemSize() {
        return (horizontal ? getWidth() : getHeight()) / (float) visibleItemCount;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false gives up the gesture, so a disabled or empty picker gets no more events
        // from it.
        if (!scrollEnabled || data.isEmpty()) {
            return false;
        }
        float position = horizontal ? event.getX() : event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = position;
                // Stops parents such as a scroll view from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                moveLength += position - lastTouch;
                lastTouch = position;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        // Every event is consumed while the picker is enabled and has data.
        return true;
    }

    private void settle() {
        // Dragging down or right (positive) moves toward earlier items. Example: an item size of
        // 40 and a drag of 90 px give round(2.25) = 2, so selection 5 becomes 3, clamped to the
        // list.
        int offset = Math.round(moveLength / getItemSize());
        int position = Math.max(0, Math.min(selectedPosition - offset, data.size() - 1));
        moveLength = 0;
        // The listener is called only after the state and the redraw are set, and only when the
        // index really changed.
        boolean changed = position != selectedPosition;
        selectedPosition = position;
        invalidate();
        if (changed && listener != null) {
            listener.onScrollSelected(this, position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemSize = getItemSize();
        // Draws reach + 1 items on each side of the selection; with 3 visible items that is
        // indexes from selection - 3 to selection + 3, skipping any off the list.
        int reach = visibleItemCount / 2 + 1;
        for (int i = selectedPosition - reach - 1; i <= selectedPosition + reach + 1; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            // Distance from the middle slot, in items: 0 is in the middle.
            float distance = i - selectedPosition + moveLength / itemSize;
            drawItem(canvas, data.get(i), distance, itemSize);
        }
    }

    /**
     * Draws one item distance items away from the middle slot (fractional while dragging).
     */
    protected abstract void drawItem(Canvas canvas, T item, float distance, float itemSize);
}
