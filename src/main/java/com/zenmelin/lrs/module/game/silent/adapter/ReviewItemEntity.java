/*
 * Wraps one row of the review list: either a player list or one day's record, tagged with a type
 * code. The multi-type adapter uses that code to choose the row's layout.
 */
package com.zenmelin.lrs.module.game.silent.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmelin.wolf.common.protocol.Avalon;

import java.util.List;

public class ReviewItemEntity implements MultiItemEntity {

    public static final int REVIEW_ITEM_AVATAR_VIEW = 1;
    public static final int REVIEW_ITEM_RECORD_VIEW = 2;

    /**
     * Set by the factories to one of the two constants; only the field matching the type is filled
     * and the other stays null.
     */
    public int itemType;

    public List<Avalon.Player> players;

    public Avalon.DayRecord dayRecord;


    /**
     * Avatar row: keeps the player list by reference and leaves dayRecord null.
     */
    public static ReviewItemEntity ofPlayers (List<Avalon.Player> players) {
        ReviewItemEntity reviewItemEntity = new ReviewItemEntity();
        reviewItemEntity.itemType = REVIEW_ITEM_AVATAR_VIEW;
        reviewItemEntity.players = players;
        return reviewItemEntity;
    }

    /**
     * Record row: keeps the day record and leaves players null.
     */
    public static ReviewItemEntity ofDayRecord (Avalon.DayRecord dayRecord) {
        ReviewItemEntity reviewItemEntity = new ReviewItemEntity();
        reviewItemEntity.itemType = REVIEW_ITEM_RECORD_VIEW;
        reviewItemEntity.dayRecord = dayRecord;
        return reviewItemEntity;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
