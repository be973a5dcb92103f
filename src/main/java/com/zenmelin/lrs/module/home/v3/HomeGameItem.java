/*
 * Fixed home game entry holding a category and an icon id; its code stays 0, so it reports item
 * type 0, and it reports layout 374 while its layout id is unset.
 */
package com.zenmelin.lrs.module.home.v3;

public class HomeGameItem extends HomeItem {

    private int code = 0;
    private int iconId;

    private int category;
    private int layoutId = -1;

    public HomeGameItem(int category, int iconId) {
        this.iconId = iconId;
        this.category = category;
    }

    @Override
    public int getItemType() {
        return code;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    int getIconId() {
        return iconId;
    }

    @Override
    public int getCategory() {
        return category;
    }

    @Override
    public int getLayoutId() {
        // -1 marks "no layout chosen"; with no setter in this class, layoutId stays -1 and this
        // yields 374.
        return layoutId == -1 ? 374 : layoutId;
    }
}
