package com.zenmelin.lrs.event;

/**
 * A user followed the current user, in the room roomNo (empty outside a room).
 */
public class NewFollowEvent {
    public String roomNo;
    public String userId;
    public String avatar;
    public String nickname;

    public NewFollowEvent(String roomNo, String userId, String avatar, String nickname) {
        this.roomNo = roomNo;
        this.userId = userId;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public String getRoomNo() {
        return roomNo;
    }
}
