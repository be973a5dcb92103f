/*
 * Home entry whose public fields are set directly by callers; its code doubles as the item type,
 * and its layout id is fixed at 1.
 */
package com.zenmelin.lrs.module.home.v3;

public class HomeItemData extends HomeItem {

    public int code;
    public int iconId;
    public int category;

    @Override public int getItemType() {
        return code;
    }

    @Override public int getCode() {
        return code;
    }

    @Override int getIconId() {
        return iconId;
    }

    @Override public int getCategory() {
        return category;
    }

    @Override public int getLayoutId() {
        return 1;
    }
}
