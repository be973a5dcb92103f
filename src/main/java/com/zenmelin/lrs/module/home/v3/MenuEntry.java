/*
 * Menu page descriptor pairing an item type with the layout resource id that HomeMenuAdapter
 * registers for that type.
 */
package com.zenmelin.lrs.module.home.v3;

import com.chad.library.adapter.base.entity.MultiItemEntity;

class MenuEntry implements MultiItemEntity {
    int itemType;
    int layoutResId;

    MenuEntry(int type, int layoutResId) {
        this.itemType = type;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
