/*
 * Gson models for a room list reply. RoomList wraps the list array, and each RoomInfo describes
 * one room's number, player count, type codes, recommendation flag, score and name.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//房间列表
public class RoomListResult {
    public static class RoomList {
        @SerializedName("list")
        public List<RoomInfo> list;
    }

    public static class RoomInfo {
        /**房间号*/
        @SerializedName("roomNo")
        public String roomNo;
        /**房间玩家数量*/
        @SerializedName("playerNum")
        public int playerNum;
        /**房间人数类型*/
        @SerializedName("numType")
        public int numType;
        /**
         * gameType and score are kept as raw integers, and this class gives them no meaning.
         */
        @SerializedName("gameType")
        public int gameType;
        /**是否推荐*/
        @SerializedName("recommend")
        public boolean recommend;
        @SerializedName("score")
        public int score;
        /**房间名称*/
        @SerializedName("roomName")
        public String roomName;
    }
}
