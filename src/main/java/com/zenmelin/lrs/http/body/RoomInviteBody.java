/*
 * Invitation payload built by create that names the room number and the target user's uid, both as
 * strings.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class RoomInviteBody {

    @SerializedName("roomNo")
    public String roomNo;
    @SerializedName("targetUid")
    public String targetUid;

    public static RoomInviteBody create(String roomNo, String targetUid) {
        RoomInviteBody body = new RoomInviteBody();
        body.roomNo = roomNo;
        body.targetUid = targetUid;
        return body;
    }

}
