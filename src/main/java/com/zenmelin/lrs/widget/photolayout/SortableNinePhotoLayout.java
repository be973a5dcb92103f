/*
 * A RecyclerView that lays out photos in a grid followed by an add tile, with its cap and column
 * count read from XML attributes and drag reordering handled by an ItemTouchHelper. Item taps are
 * split by view type into add or photo callbacks; close-button taps go to the listener, and unless
 * it returns true the photo is removed. A changed flag is set by adds, removes and every data
 * replacement after the first, and isChanged also consults the drag callback's own flag. The
 * getters return items before the first placeholder, as items, paths or keys.
 */
package com.zenmelin.lrs.widget.photolayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SortableNinePhotoLayout extends RecyclerView implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private static final int MAX_PHOTOS = 6;
    private static final int COLUMN_COUNT = 3;
    /**
     * Set by edits made through this class; drag moves are tracked separately in the callback.
     */
    private Boolean changed = false;

    public SortableNinePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public SortableNinePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int maxPhotos = MAX_PHOTOS;
    private int columnCount = COLUMN_COUNT;
    /**
     * Lets the first setNewItems count as loading initial data rather than a change.
     */
    private boolean initialLoad = true;

    private final GridLayoutManager layoutManager;
    private SortableNinePhotoAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private PhotoDragCallback dragCallback;
    /**
     * Null until setPhotoLayoutListener is called.
     */
    private PhotoLayoutListener listener;

    public SortableNinePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResourceHelper.getStyleableArray("SortableLayoutView"));
        // The attribute value goes straight to the adapter; the maxPhotos field keeps its default.
        int photoCount = typedArray.getInteger(ResourceHelper.getStyleableId("SortableLayoutView_photoCount"), maxPhotos);
        columnCount = typedArray.getInteger(ResourceHelper.getStyleableId("SortableLayoutView_itemCount"), columnCount);

        this.adapter = new SortableNinePhotoAdapter(photoCount);
        this.adapter.setOnItemClickListener(this);
        this.adapter.setOnItemChildClickListener(this);

        this.layoutManager = new GridLayoutManager(context, columnCount);
        setLayoutManager(this.layoutManager);

        // Alpha 0 makes the divider invisible, so it only adds spacing: 16dp wide and 10dp tall,
        // in both directions.
        ShapeDrawable transparentDivider = new ShapeDrawable();
        transparentDivider.setAlpha(0);
        transparentDivider.setIntrinsicWidth(DensityUtil.dp2px(context, 16f));
        transparentDivider.setIntrinsicHeight(DensityUtil.dp2px(context, 10f));

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL);
        verticalDecoration.setDrawable(transparentDivider);
        horizontalDecoration.setDrawable(transparentDivider);

        addItemDecoration(verticalDecoration);
        addItemDecoration(horizontalDecoration);

        setAdapter(adapter);

        // The listener is still null during construction; setPhotoLayoutListener hands the real
        // one to the callback later.
        dragCallback = new PhotoDragCallback(adapter, null, changed);
        dragCallback.setListener(listener);
        itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's view type decides between the add callback and the photo callback.
        int itemViewType = adapter.getItemViewType(position);

        if (itemViewType == PhotoItem.TYPE_PLACEHOLDER) {
            if (listener != null) {
                listener.onAddClick();
            }
        } else if (itemViewType == PhotoItem.TYPE_PHOTO) {
            if (listener != null) {
                PhotoItem item = (PhotoItem) adapter.getItem(position);
                listener.onPhotoClick(position, item);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // A false return means the listener did not consume the tap, so the photo is removed;
            // with no listener nothing happens.
            if (!listener.onPhotoChildClick(view, position)) {
                changed = true;
                removePhoto(position);
            }
        }
    }

    public void addPhoto(PhotoItem photo) {
        changed = true;
        adapter.addPhoto(photo);
    }

    public void setNewItems(List<PhotoItem> list) {
        // The first call counts as the initial load and leaves the flag alone; every later call
        // marks the layout changed.
        if (!initialLoad) {
            changed = true;
        }
        initialLoad = false;
        adapter.setNewData(list);
    }

    public void setNewItemsList(List<String> list) {
        // Null or empty input is ignored, leaving the current data and the changed flag untouched.
        if (list != null && list.size() != 0) {
            List<PhotoItem> adaptList = new ArrayList<PhotoItem>(list.size());
            for (String item : list) {
                adaptList.add(PhotoItem.createPhoto(item));
            }
            setNewItems(adaptList);
        }
    }

    public void removePhoto(int pos) {
        changed = true;
        adapter.remove(pos);
    }

    public void setPhotoLayoutListener(PhotoLayoutListener listener) {
        this.listener = listener;
        if (dragCallback != null) {
            dragCallback.setListener(listener);
        }
    }

    /**
     * 返回第一个占位符之前的所有子项
     * @return 子项列表
     */
    public List<PhotoItem> getSortableItems() {
        List<PhotoItem> items = adapter.getData();
        // indexOf matches any placeholder through PhotoItem.equals; the result is a subList view
        // of the list getData returns.
        int placeholderIndex = items.indexOf(PhotoItem.createPlaceholder());
        if (placeholderIndex != -1) {
            return items.subList(0, placeholderIndex);
        } else {
            return items;
        }
    }

    public List<String> getSortableItemsList() {
        List<PhotoItem> items = getSortableItems();
        List<String> list = new ArrayList<>();
        for (PhotoItem item : items) {
            // Only photo entries contribute paths, so a placeholder in the returned range is
            // skipped.
            if (item.getItemType() == PhotoItem.TYPE_PHOTO) {
                list.add(item.path);
            }
        }
        return list;
    }

    public List<String> getSortableItemsKeyList() {
        List<PhotoItem> items = getSortableItems();
        List<String> list = new ArrayList<>();
        for (PhotoItem item : items) {
            if (item.getItemType() == PhotoItem.TYPE_PHOTO) {
                // getKey gives null for photos created without a key, so the list can hold nulls
                // in those positions.
                list.add(item.getKey());
            }
        }
        return list;
    }

    public boolean isChanged() {
        // True if this layout changed its data or the drag callback recorded a move.
        return changed || (dragCallback != null && dragCallback.isChanged());
    }
}
