/*
 * Defines the main screen's tabs, each with a title string resource and the Fragment class that
 * fills it. The declaration order is the order of the tabs.
 */
package com.zenmelin.lrs.widget;

import android.support.v4.app.Fragment;

import com.zenmelin.lrs.module.chat.provider.MessageFragment;
import com.zenmelin.lrs.module.dynamic.ShopFragment;
import com.zenmelin.lrs.module.dynamic.SquareFragment;
import com.zenmelin.lrs.module.home.HomeFragment;
import com.zenmelin.wolf.common.ResourceHelper;

/**
 * The main screen's tabs, in their order: the lobby, the square, messages and the shop.
 */
public enum MainTab {
    HOME("main_tab_home", HomeFragment.class),
    SQUARE("main_tab_square", SquareFragment.class),
    MESSAGE("main_tab_message", MessageFragment.class),
    SHOP("main_tab_shop", ShopFragment.class);

    public final int titleRes;

    public final Class<? extends Fragment> fragmentClass;

    MainTab(String titleName, Class<? extends Fragment> fragmentClass) {
        // The id is looked up by name once, when the enum is first loaded, and then stays fixed in
        // titleRes.
        this.titleRes = ResourceHelper.getStringId(titleName);
        this.fragmentClass = fragmentClass;
    }
}
