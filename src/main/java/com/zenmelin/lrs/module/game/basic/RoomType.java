/*
 * Lists room types, each with a fixed level and sort order read through getters. Values repeat
 * between types; for example, VLIVE and ENTERTAINMENT both have level 0.
 */
package com.zenmelin.lrs.module.game.basic;

public enum RoomType {
    VLIVE(0, 1),
    HIGH_QUALITY(5, 4),
    GAMING(1, 5),
    ENTERTAINMENT(0, 3),
    KTV(4, 1),
    MUSIC(3, 3);

    private final int level;

    private final int sortOrder;

    RoomType(int level, int sortOrder) {
        this.level = level;
        this.sortOrder = sortOrder;
    }

    public int getLevel() {
        return level;
    }

    public int getSortOrder() {
        return sortOrder;
    }
}
