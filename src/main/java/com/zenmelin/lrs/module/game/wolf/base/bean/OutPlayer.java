package com.zenmelin.lrs.module.game.wolf.base.bean;

/**
 * A seat that goes out, as the out dialog shows it: seat number, avatar and user id.
 */
public class OutPlayer {
    public int number;
    public String avatar;
    public String userId;

    public OutPlayer(int number, String avatar, String userId) {
        this.number = number;
        this.avatar = avatar;
        this.userId = userId;
    }
}
