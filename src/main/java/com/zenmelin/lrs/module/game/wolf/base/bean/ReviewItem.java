package com.zenmelin.lrs.module.game.wolf.base.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenmelin.wolf.common.protocol.Game;

/**
 * List row for the review screen: either a section header string or one record action.
 */
public class ReviewItem extends SectionEntity<Game.SGameReview.GRecord.Action> {

    // 1 for an action inside a record, 2 for the last action of a record
    public int itemType = 1;

    public ReviewItem(Game.SGameReview.GRecord.Action t, int type) {
        super(t);
        this.itemType = type;
    }

    /**
     * Header rows keep itemType at its default of 1.
     */
    public ReviewItem(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
