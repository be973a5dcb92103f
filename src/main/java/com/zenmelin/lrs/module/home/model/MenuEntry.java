package com.zenmelin.lrs.module.home.model;

import android.support.annotation.DrawableRes;
import android.support.v4.util.ObjectsCompat;

/**
 * Menu item with badge, state, order, icon and size. Identity depends on size alone.
 */
public class MenuEntry {

    public int badgeCount;

    public String title;

    public boolean selected;

    public boolean enabled;

    public int order;

    @DrawableRes
    public int iconRes;

    public int width;

    public int height;

    public MenuEntry(int iconRes, int width, int height) {
        this.iconRes = iconRes;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MenuEntry entry = (MenuEntry) o;
        // Only width and height count. Two entries with different icons or titles but the same
        // size are equal, so a set keeps just one of them.
        return width == entry.width && height == entry.height;

    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(width, height);
    }
}
