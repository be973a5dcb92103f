/*
 * One seat for display, wrapping a Live.Position and, optionally, a separately stored Live.User.
 * getUser prefers that stored user, then falls back to the position's own user when it has a
 * non-empty user id. isEmpty checks only the position.
 */
package com.zenmelin.lrs.module.game.live.data;

import android.text.TextUtils;

import com.zenmelin.wolf.common.protocol.Live;

import java.io.Serializable;

public class SeatSlot implements Serializable {

    private Live.User user;
    private Live.Position position;

    public SeatSlot(Live.Position position) {
        this.position = position;
    }

    /**
     * Returns null when neither source has a user with a non-empty id.
     */
    public Live.User getUser() {
        if (user != null) {
            return user;
        } else if (position != null && position.hasUser() && !TextUtils.isEmpty(position.getUser().getUserId())) {
            return position.getUser();
        }
        return null;
    }
     public void setUser(Live.User user) {
        this.user = user;
        // A null user becomes the default User, whose user id is empty, so afterwards isEmpty is
        // true and getUser returns null.
        user = user != null ? user  : Live.User.getDefaultInstance();
        // The position is rebuilt through its builder and replaced rather than changed in place;
        // this needs position to be non-null.
        this.position = this.position.toBuilder().setUser(user).build();
     }

     public Live.Position getPosition() {
        return position;
     }
    /**
     * -1 marks a slot with no position.
     */
    public int getSeatNumber() {
        return this.position != null ? this.position.getNum() : -1;
    }

    public void setPosition(Live.Position position) {
        this.position = position;
    }

    /**
     * The boss seat is guest seat 8.
     */
    public boolean isBossSeat() {
        return position != null && position.getType() == Live.PositionType.POSITION_SEAT && position.getNum() == 8;
    }

    public boolean isEmpty() {
        return position == null || !position.hasUser() || TextUtils.isEmpty(position.getUser().getUserId());
    }
}
