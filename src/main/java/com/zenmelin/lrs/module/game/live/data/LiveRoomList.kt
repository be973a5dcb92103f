/*
 * Gson-mapped holders for a live room listing: RoomList carries the rooms array and a count, and
 * each entry maps to RoomInfo. Setters are private, so outside code only reads what Gson filled
 * in; a missing key leaves the initializer value (null, or 0 for count and onlineNum).
 */
package com.zenmelin.lrs.module.game.live.data

import com.google.gson.annotations.SerializedName

class LiveRoomList {

    class RoomList {
        @SerializedName("rooms")
        var rooms: List<RoomInfo>? = null
            private set

        @SerializedName("count")
        var count: Int = 0
            private set
    }

    class RoomInfo {
        @SerializedName("id")
        var roomId: String? = null
            private set

        @SerializedName("roomType")
        var roomType: Int? = null
            private set

        @SerializedName("topic")
        var topic: String? = null
            private set

        @SerializedName("coverUrl")
        var coverUrl: String? = null
            private set

        @SerializedName("tag")
        var tag: String? = null
            private set

        @SerializedName("onlineNum")
        var onlineNum: Int = 0
            private set
    }
}
