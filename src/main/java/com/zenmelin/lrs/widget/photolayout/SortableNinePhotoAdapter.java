/*
 * Keeps the grid's data as photos followed by at most one placeholder "plus" tile. The constructor
 * registers one layout per item type and starts with only the placeholder. Photos enter through
 * addPhoto or addData(item), which insert before the placeholder and drop the last item once the
 * list is full; remove puts a placeholder back when room appears. The other add overloads only
 * print a message. convert loads each photo from a URL or a local file, chosen by the path prefix.
 */
package com.zenmelin.lrs.widget.photolayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmelin.lrs.util.ImageLoader2;
import com.zenmelin.wolf.common.ResourceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SortableNinePhotoAdapter extends BaseMultiItemQuickAdapter<PhotoItem, BaseViewHolder> {

    private int maxCount;

    SortableNinePhotoAdapter(int maxCount) {
        // Passing null starts with no data; the setNewData call below installs the lone
        // placeholder.
        super(null);

        this.maxCount = maxCount;

        addItemType(PhotoItem.TYPE_PHOTO, ResourceHelper.getLayoutId("item_sortable_photo"));
        addItemType(PhotoItem.TYPE_PLACEHOLDER, ResourceHelper.getLayoutId("item_sortable_photo_plus"));

        ArrayList<PhotoItem> list = new ArrayList<>();
        list.add(PhotoItem.createPlaceholder());

        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoItem item) {
        int itemType = item.getItemType();

        if (itemType != PhotoItem.TYPE_PLACEHOLDER) {
            if (item.path != null) {
                if (item.path.startsWith("http://") || item.path.startsWith("https://")) {
                    // 网络图片
                    ImageView imageView = helper.getView(ResourceHelper.getIdId("image"));
                    ImageLoader2.loadUrlIntoView(mContext, imageView, item.path);
                } else {
                    // 本地图片
                    ImageView imageView = helper.getView(ResourceHelper.getIdId("image"));
                    File file = new File(item.path);
                    ImageLoader2.loadFileIntoView(mContext, imageView, file);
                }
            }

            // 添加关闭按钮的点击事件
            helper.addOnClickListener(ResourceHelper.getIdId("btn_close"));
        }
    }

    public boolean isPlusItem(int position) {
        return getItemViewType(position) == PhotoItem.TYPE_PLACEHOLDER;
    }

    public boolean hasPhotos() {
        // True once the list holds more than one item, meaning a photo beside the placeholder or
        // at least two photos.
        return getItemCount() > 1;
    }

    public void moveItem(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int sourcePos = source.getAdapterPosition();
        int targetPos = target.getAdapterPosition();

        if (isValidPosition(sourcePos) && isValidPosition(targetPos)) {
            // Shifts the dragged item one step at a time so the items in between slide by one;
            // moving 0 to 2 in [A,B,C] swaps (0,1) then (1,2), giving [B,C,A].
            if (sourcePos < targetPos) {
                for (int i = sourcePos; i < targetPos; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = sourcePos; i > targetPos; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
    }

    @Override
    public void setNewData(@Nullable List<PhotoItem> data) {
        // A list at or above maxCount is cut to its first maxCount items and gets no placeholder;
        // subList is a view backed by the caller's list.
        if (data != null && data.size() >= maxCount) {
            super.setNewData(data.subList(0, maxCount));
        } else if (data == null) {
            ArrayList<PhotoItem> list = new ArrayList<PhotoItem>();
            list.add(PhotoItem.createPlaceholder());
            super.setNewData(list);
        } else {
            PhotoItem placeholder = PhotoItem.createPlaceholder();
            // contains relies on PhotoItem.equals, so any placeholder already present blocks a
            // second one; data.add alters the caller's list. With maxCount 6 and 3 photos, the
            // result is 3 photos plus the plus tile.
            if (!data.contains(placeholder)) {
                data.add(placeholder);
            }
            super.setNewData(data);
        }
    }

    public void addPhotoAt(int position, @NonNull PhotoItem photo) {
        System.out.println("不支持的操作");
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends PhotoItem> newData) {
        System.out.println("不支持的操作");
    }

    @Override
    public void addData(@NonNull Collection<? extends PhotoItem> newData) {
        System.out.println("不支持的操作");
    }

    @Override
    public void addData(int position, @NonNull PhotoItem data) {
        addPhotoAt(position, data);
    }

    @Override
    public void addData(@NonNull PhotoItem data) {
        addPhoto(data);
    }

    public void addPhoto(@NonNull PhotoItem photo) {
        // When the list already holds maxCount items, the last one is removed first. With maxCount
        // 6, five photos and the placeholder, the placeholder goes and the new photo becomes the
        // sixth; with six photos, the last photo is dropped.
        if (getData().size() == this.maxCount) {
            super.remove(getData().size() - 1);
        }

        int lastItemPosition = getData().size() - 1;
        // Inserting before the placeholder keeps it last; without one, the photo is appended.
        if (isPlusItem(lastItemPosition)) {
            super.addData(lastItemPosition, photo);
        } else {
            super.addData(photo);
        }
    }

    @Override
    public void remove(int position) {
        super.remove(position);

        PhotoItem placeholder = PhotoItem.createPlaceholder();
        // Re-adds the placeholder at the end once the list drops below maxCount: removing one of 6
        // photos leaves 5 and adds the plus tile.
        if (getData().size() < this.maxCount && !getData().contains(placeholder)) {
            super.addData(placeholder);
        }
    }

    private boolean isValidPosition(int pos) {
        return pos >= 0 && pos < mData.size();
    }
}
