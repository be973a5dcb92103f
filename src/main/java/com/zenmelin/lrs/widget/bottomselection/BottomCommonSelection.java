package com.zenmelin.lrs.widget.bottomselection;

import android.os.Parcelable;

/**
 * Description: 两行标题的底部菜单
 *
 */
public interface BottomCommonSelection extends Parcelable {

    /**
     * 点击事件Key
     */
    String getKey();

    /**
     * 左侧图标
     */
    int getIconRes();

    /**
     * 主标题
     */
    String getTitle();

    /**
     * 副标题
     */
    String getSubtitle();
}
