package com.zenmelin.lrs.module.game.create.model;

/**
 * One room mode offered when creating a room: the image its row shows and the mode id.
 */
public class RoomModeItem {

    public int imageRes;

    public int mode;

    public RoomModeItem(int imageRes, int mode) {
        this.imageRes = imageRes;
        this.mode = mode;
    }
}
