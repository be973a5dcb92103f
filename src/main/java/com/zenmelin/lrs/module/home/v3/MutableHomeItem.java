/*
 * Home entry whose category and icon can be changed after creation; it reports item type 1, and
 * its code and layout id stay at their default 0 because nothing here sets them.
 */
package com.zenmelin.lrs.module.home.v3;

public class MutableHomeItem extends HomeItem {

    private int code;
    private int iconId;

    private int category;
    private int layoutId;

    @Override public int getItemType() {
        return 1;
    }

    @Override public int getCode() {
        return code;
    }

    @Override int getIconId() {
        return iconId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    @Override public int getCategory() {
        return category;
    }

    @Override public int getLayoutId() {
        return layoutId;
    }

}
