/*
 * Handles drag-to-reorder for the photo grid: long-press dragging is on only while the adapter
 * holds a photo, the plus placeholder can neither be lifted nor dropped onto, and swiping is off.
 * Each accepted move reorders the adapter's data, then tells the listener, then marks the callback
 * as changed. While an item is held, its image is greyed, its close button hidden and the item
 * scaled up; clearView undoes all three when the drag ends.
 */
package com.zenmelin.lrs.widget.photolayout;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;

import com.zenmelin.wolf.common.ResourceHelper;

public class PhotoDragCallback extends ItemTouchHelper.Callback {

    /**
     * Shared with the layout: the same adapter instance is shown in the grid, so moves here
     * reorder what the layout reports.
     */
    private SortableNinePhotoAdapter adapter;
    /**
     * May be null; moves are then applied without notifying anyone.
     */
    private PhotoLayoutListener listener;
    /**
     * Starts as the value passed in and becomes true after the first completed move; the layout
     * reads it through isChanged alongside its own flag.
     */
    private Boolean changed;

    public PhotoDragCallback(SortableNinePhotoAdapter adapter, PhotoLayoutListener listener, Boolean changed) {
        this.adapter = adapter;
        this.listener = listener;
        this.changed = changed;
    }

    public void setListener(PhotoLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // 至少有1个图片时才可以拖动
        return adapter.hasPhotos();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the placeholder gets zero drag directions, so it cannot be picked up; photos may
        // move in all four directions because the grid wraps across rows. Swipe flags are always
        // 0.
        int dragFlag = adapter.isPlusItem(viewHolder.getAdapterPosition()) ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlag, 0);
    }

    public Boolean isChanged() {
        return changed;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // A drop is accepted only between holders of the same view type and never onto the
        // placeholder, so the plus tile stays behind the photos.
        return source.getItemViewType() == target.getItemViewType() && !adapter.isPlusItem(target.getAdapterPosition());
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

        // The adapter reorders its data before the listener is told, so the listener already sees
        // the new order.
        adapter.moveItem(viewHolder, target);
        if (listener != null) {
            listener.onItemMoved(fromPos, toPos);
        }

        // Assigns this callback's own field only; the layout combines it with its own flag when
        // asked whether anything changed.
        changed = true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {}

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

        // A null holder or the idle state arrives when a drag ends; restoring the item is left to
        // clearView.
        if (viewHolder == null || actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            return;
        }

        // 选中的item图片变灰
        ImageView imageView = viewHolder.itemView.findViewById(ResourceHelper.getIdId("image"));

        // 隐藏关闭按钮
        View closeBtn = viewHolder.itemView.findViewById(ResourceHelper.getIdId("btn_close"));
        if (closeBtn != null) {
            closeBtn.setVisibility(View.GONE);
        }

        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // MULTIPLY with grey darkens every pixel of the image while it is being dragged.
                drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }
        }

        // 放大item
        viewHolder.itemView.animate().scaleX(1.05f).scaleY(1.05f).setDuration(100).start();
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // 清除图片的颜色滤镜
        ImageView imageView = viewHolder.itemView.findViewById(ResourceHelper.getIdId("image"));
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                // Removes the grey filter that onSelectedChanged put on the image.
                drawable.setColorFilter(null);
            }
        }

        // 显示关闭按钮
        View closeBtn = viewHolder.itemView.findViewById(ResourceHelper.getIdId("btn_close"));
        if (closeBtn != null) {
            closeBtn.setVisibility(View.VISIBLE);
        }

        // 恢复item大小
        viewHolder.itemView.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }
}
