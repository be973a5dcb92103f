package com.zenmelin.lrs.module.home.model;

import android.support.annotation.DrawableRes;
import android.support.v4.util.ObjectsCompat;

/**
 * Menu item with badge, state, order, icon, game type and player count. Identity depends on the
 * game type and player count alone.
 */
public class MenuEntry {

    public int badgeCount;

    public String title;

    public boolean selected;

    public boolean enabled;

    public int order;

    @DrawableRes
    public int iconRes;

    public int gameType;

    public int playerCount;

    public MenuEntry(int iconRes, int gameType, int playerCount) {
        this.iconRes = iconRes;
        this.gameType = gameType;
        this.playerCount = playerCount;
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
        // Only the game type and player count count. Two entries with different icons or titles
        // but the same game type and player count are equal, so a set keeps just one of them.
        return gameType == entry.gameType && playerCount == entry.playerCount;

    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(gameType, playerCount);
    }
}
