/*
 * Gson models for player and room leaderboards. RankUser and RoomRankItem are row types that
 * report a fixed item type through MultiItemEntity, so one multi-type list adapter can tell them
 * apart. UserRankingResult and RoomRankingResult wrap a list of rows together with the previous
 * period's top entry, an end time and a star gift. The user variant also carries the caller's own
 * rank and score, and the room variant carries the caller's room. Fields marked @Expose with both
 * flags false hold values the client fills in after parsing.
 */
package com.zenmelin.lrs.http.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.present.GiftInfo;

import java.util.List;

/**
 * A namespace only; all behaviour lives in the nested row and result types.
 */
public class RankingResult {

    // 玩家排名列表项
    public static class RankUser implements MultiItemEntity {
        @SerializedName("id")
        public String id;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("head")
        public String head;
        @SerializedName("avatar")
        public String avatar;
        /**
         * sex is a raw int code that this class never interprets.
         */
        @SerializedName("sex")
        public int sex;
        @SerializedName("score")
        public int score;
        @SerializedName("icon")
        public String icon;
        /** 排名 */
        @SerializedName("range")
        public int range;
        /**
         * Every player row reports type 1, the value a type-keyed adapter uses to pick the player
         * layout.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

    // 房间排名列表项
    public static class RoomRankItem implements MultiItemEntity {
        @SerializedName("id")
        public String id;
        @SerializedName("roomName")
        public String roomName;
        @SerializedName("cover")
        public String cover;
        @SerializedName("score")
        public int score;
        /**
         * The position after icon is read from the rank key here but from the range key in
         * RankUser.
         */
        @SerializedName("icon")
        public String icon;
        /** 排名 */
        @SerializedName("rank")
        public int rank;
        /**
         * Every room row reports type 0, which keeps it apart from player rows at 1 in a shared
         * adapter. Changing either value needs a matching change wherever the adapter maps types
         * to layouts.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    // 房间排名返回
    public static class RoomRankingResult {
        /** 上期榜首 */
        @SerializedName("lastTop")
        public RoomRankItem lastTop;
        /** 我的房间信息 */
        @SerializedName("myRoom")
        public RoomRankItem myRoom;
        /** 房间排名列表 */
        @SerializedName("items")
        public List<RoomRankItem> items;
        /** 本地数据 A 排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RoomRankItem localRoomA;
        /** 本地数据 B 排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RoomRankItem localRoomB;
        /** 本地数据 C 排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RoomRankItem localRoomC;
        /** 排行榜副标题（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public String localSubtitle;
        /** 排行榜名称（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public String localTitle;
        /** 结束时间 */
        @SerializedName("endTime")
        public long endTime;
        /** 星礼物 */
        @SerializedName("starGift")
        public GiftInfo starGift;
    }

    // 用户排名返回
    public static class UserRankingResult {
        /** 上期榜首 */
        @SerializedName("lastTop")
        public RankUser lastTop;
        /** 我的排名 */
        @SerializedName("myRange")
        public int myRange;
        /** 我的分数 */
        @SerializedName("myScore")
        public int myScore;
        /** 用户排名列表 */
        @SerializedName("items")
        public List<RankUser> items;
        /** 本地数据 A 排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RankUser localRankA;
        /** 本地数据 B 排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RankUser localRankB;
        /** 本地数据 C 排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RankUser localRankC;
        /** 本地数据 我的排名（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public RankUser localTop;
        /** 排行榜副标题（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public String localSubtitle;
        /** 排行榜名称（客户端提供）*/
        @Expose(serialize = false, deserialize = false)
        public String localTitle;
        /** 结束时间 */
        @SerializedName("endTime")
        public long endTime;
        /** 星礼物 */
        @SerializedName("starGift")
        public GiftInfo starGift;
    }
}
