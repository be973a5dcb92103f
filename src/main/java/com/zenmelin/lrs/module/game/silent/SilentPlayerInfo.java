/*
 * Holds one seat's player data for the silent room, built by static factories from three protocol
 * messages: a game player list, a join-room notice and a position-change player. Each factory
 * copies only the fields its message carries, so any field a message lacks keeps its default
 * (online true, ready false, self false, actor null, number 0). fromPlayers maps a whole list
 * through the private fromPlayer and marks the local player by seat number.
 */
package com.zenmelin.lrs.module.game.silent;

import android.support.annotation.NonNull;

import com.zenmelin.wolf.common.protocol.Avalon;
import com.zenmelin.wolf.common.protocol.Room;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SilentPlayerInfo implements Serializable {

    public boolean master; // 房主标记
    public boolean online = true; // 是否在线
    public boolean pending = false; // 是否等待中
    /**
     * Set only by fromPlayer, when the player's number equals the caller's number; the other
     * factories leave it false.
     */
    public boolean self ; // 是否是自己

    public String userId; // 用户id
    public int number; // 玩家编号
    public boolean ready = false; // 游戏是否准备
    public String avatar; // 玩家头像地址
    public String nickName; // 玩家名字
    public String microphone;

    public boolean getReady() {
        return ready;
    }

    public Avalon.Actor actor; // 玩家角色



    /**
     * Converts the players in order, one entry each, so an empty list gives an empty list. It is
     * synchronized on the class, so concurrent calls run one at a time.
     */
    public static synchronized List<SilentPlayerInfo> fromPlayers(List<Avalon.Player> players, int myPlayerNumber) {
        List<SilentPlayerInfo> infoList = new ArrayList<>(players.size());
        for (Avalon.Player player : players) {
            infoList.add(fromPlayer(myPlayerNumber, player));
        }
        return infoList;
    }


    public static SilentPlayerInfo fromJoinRoom(Room.SJoinRoom sJoinRoom) {
        SilentPlayerInfo info = new SilentPlayerInfo();
        info.master = sJoinRoom.getMaster();
        info.avatar = sJoinRoom.getAvatar();
        info.nickName = sJoinRoom.getNickName();
        info.number = sJoinRoom.getNumber();
        info.userId = sJoinRoom.getUserId();
        info.microphone = sJoinRoom.getMicrophone();
        // A freshly joined player starts not ready, whatever else the message holds.
        info.ready = false;
        info.online = sJoinRoom.getOnline();
        return info;
    }

    /**
     * Copies only the identity and media fields; master stays false, number stays 0 and online
     * stays true.
     */
    public static SilentPlayerInfo fromChangePosition(Room.SChangePosition.Player player) {
        SilentPlayerInfo info = new SilentPlayerInfo();
        info.avatar = player.getAvatar();
        info.nickName = player.getNickName();
        info.userId = player.getUserId();
        info.microphone = player.getMicrophone();
        return info;
    }

    @NonNull
    private static SilentPlayerInfo fromPlayer(int myPlayerNumber, Avalon.Player player) {
        SilentPlayerInfo info = new SilentPlayerInfo();
        info.master = player.getMaster();
        info.avatar = player.getAvatar();
        info.nickName = player.getNickName();
        info.microphone = player.getMicrophone();
        info.number = player.getNumber();
        // With myPlayerNumber 3, only the player numbered 3 gets self = true.
        if (info.number == myPlayerNumber) {
            info.self = true;
        }
        info.userId = player.getUserId();
        info.online = player.getOnline();
        info.ready = player.getReady();
        // hasActor guards the optional field, so a player whose role is not set gets null.
        info.actor = player.hasActor() ? player.getActor() : null;
        return info;
    }

    public String getMicrophone () {
        return microphone;
    }

    /**
     * Parses userId as a decimal int, e.g. "1024" gives 1024; a null or non-numeric id throws
     * NumberFormatException.
     */
    public int getUserIdAsInt() {
        return Integer.parseInt(userId);
    }
}
