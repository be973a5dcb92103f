/*
 * Envelope whose room key holds a RoomConfig.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

public class RoomWrapper {

    @SerializedName("room")
    public RoomConfig room;
}
