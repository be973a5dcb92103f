/*
 * Pairs a menu entry with an int count, both public and set by the constructor.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.module.home.model.MenuEntry;

public class MenuSelection {
    public MenuEntry entry;
    public int count;

    public MenuSelection(MenuEntry entry, int count) {
        this.entry = entry;
        this.count = count;
    }
}
