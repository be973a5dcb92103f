/*
 * Holds one player's room data and builds it from several protocol messages through static
 * factories, each of which goes through create and the constructor. The constructor sets self by
 * comparing userId with the current UserSession session key, so a session key must exist before
 * any RoomPlayer is built.
 */
package com.zenmelin.lrs.module.game.draw;

import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.protocol.Draw;
import com.zenmelin.wolf.common.protocol.Room;

/**
 * @描述 房间里的玩家信息
 */
public class RoomPlayer {

    /**
     * Taken from the protocol message, or given by the caller in fromChangePosition.
     */
    public int number;
    public String userId;
    public String nickName;
    public String avatar;

    public boolean online;
    /**
     * Only fromRoomInfo sets ready; the other factories leave it false.
     */
    public boolean ready;
    public boolean self;

    public RoomPlayer(int number, String userId, String nickName, String avatar, boolean online) {
        this.number = number;
        this.userId = userId;
        this.online = online;
        this.nickName = nickName;
        this.avatar = avatar;
        String sessionKey = UserSession.getInstance().getSessionKey();
        // equals is called on the session key, so a null key throws, while a null userId just
        // gives false.
        this.self = sessionKey.equals(userId);
    }

    public static RoomPlayer create(int number, String userId, String nickName, String avatar, boolean online) {
        return new RoomPlayer(number, userId, nickName, avatar, online);
    }

    public static RoomPlayer fromJoinRoom(Room.SJoinRoom sJoinRoom) {
        return RoomPlayer.create(sJoinRoom.getNumber(), sJoinRoom.getUserId(),
                sJoinRoom.getNickName(), sJoinRoom.getAvatar(), sJoinRoom.getOnline());
    }

    public static RoomPlayer fromRoomInfo(Draw.SRoomInfo.Player player) {
        RoomPlayer roomPlayer = RoomPlayer.create(player.getNumber(), player.getUserId(), player.getNickName(),
                player.getAvatar(), player.getOnline());
        roomPlayer.ready = player.getReady();
        return roomPlayer;
    }

    public static RoomPlayer fromChangePosition(int number, Room.SChangePosition.Player player) {
        // The caller passes in the new number, and the player is taken to be online.
        return RoomPlayer.create(number, player.getUserId(), player.getNickName(), player.getAvatar(), true);
    }
}
