/*
 * Describes one cell of the grid: either a photo with a path and an optional key, or a placeholder
 * with a null path. Equality compares only type and path, leaving the key out, so every
 * placeholder equals every other; the adapter and layout rely on this to find the placeholder with
 * contains and indexOf.
 */
package com.zenmelin.lrs.widget.photolayout;

import android.support.v4.util.ObjectsCompat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PhotoItem implements MultiItemEntity {
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_PLACEHOLDER = -1;

    /**
     * 图片的 key，可能没有设置
     */
    private String key;
    private int itemType;
    /**
     * Public and mutable, yet equals and hashCode depend on it.
     */
    public String path;

    private PhotoItem(int type, String path) {
        this.path = path;
        this.itemType = type;
    }

    public static PhotoItem createPlaceholder() {
        return new PhotoItem(TYPE_PLACEHOLDER, null);
    }

    public static PhotoItem createPhoto(String path) {
        return new PhotoItem(TYPE_PHOTO, path);
    }

    /**
     * The key is returned by getKey but never used for equality.
     */
    public static PhotoItem createPhotoWithKey(String path, String key) {
        PhotoItem item = new PhotoItem(TYPE_PHOTO, path);
        item.key = key;
        return item;
    }

    /**
     * 获取这个子项的 key
     * 注意：在没有设置 key 的情况下，会返回null
     * @return key
     */
    public String getKey() {
        return key;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PhotoItem photoItem = (PhotoItem) obj;
        // Two photos with the same path but different keys count as equal.
        return itemType == photoItem.itemType &&
                ObjectsCompat.equals(path, photoItem.path);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike.
        return ObjectsCompat.hash(path, itemType);
    }
}
