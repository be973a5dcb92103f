/*
 * Room list response: RoomList holds the rooms, and each RoomInfo carries its name, type, cover,
 * tag and online count, plus a UserBrief with a nickname, sex and avatar.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListData {

    public static class UserBrief {

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("sex")
        public int sex;

        @SerializedName("avatar")
        public String avatar;
    }

    public static class RoomInfo {

        @SerializedName("id")
        public String id;

        @SerializedName("roomName")
        public String roomName;

        @SerializedName("roomType")
        public int roomType;

        @SerializedName("coverUrl")
        public String coverUrl;

        @SerializedName("tag")
        public String tag;

        @SerializedName("onlineNum")
        public int onlineNum;

        /**
         * Nested object; Gson leaves it null when the key is absent.
         */
        @SerializedName("userBrief")
        public UserBrief userBrief;
    }

    public static class RoomList {

        @SerializedName("rooms")
        public List<RoomInfo> rooms;
    }

}
