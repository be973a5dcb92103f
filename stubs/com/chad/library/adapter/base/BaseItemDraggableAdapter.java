// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (BaseItemDraggableAdapter): a BaseQuickAdapter whose
// rows may be swiped away once an ItemTouchHelper is attached (the app attaches none; it only turns it on).
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    protected boolean itemSwipeEnabled = false;

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }
}
