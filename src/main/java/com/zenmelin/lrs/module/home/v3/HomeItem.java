/*
 * Abstract home list entry: its item type selects the adapter layout, and subclasses supply a
 * code, an icon drawable id, a category and a layout id.
 */
package com.zenmelin.lrs.module.home.v3;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class HomeItem implements MultiItemEntity {

    // 游戏类型idx
    abstract int getCode();
    // icon
    abstract int getIconId();
    // 游戏Category(比如：标准/娱乐)
    public abstract int getCategory();
    // 布局
    public abstract int getLayoutId();

}
