/*
 * Ranking response mapped by Gson: a myRoom entry, a lastTop entry, the ranked items and a start
 * and end time. RankingSnapshot is a read-only holder for the same data with first, second and
 * third kept as separate entries. RankItem is the row type used by both.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomRanking {


    public static class RankingSnapshot {

        private RankItem myRoom;

        private RankItem first;

        private RankItem second;

        private List<RankItem> items;

        private RankItem third;

        private RankItem lastTop;

        private long startTime = 0;

        private long endTime = 0;

        /**
         * Argument order differs from field order: third comes after items and lastTop comes last.
         * Since most arguments are RankItem, swapped positions still compile.
         */
        public RankingSnapshot(RankItem myRoom, RankItem first,
                               RankItem second, List<RankItem> items, RankItem third,
                               long startTime, long endTime, RankItem lastTop) {
            this.myRoom = myRoom;
            this.first = first;
            this.second = second;
            // The list is kept by reference, not copied, so later changes to the passed list show
            // through getItems.
            this.items = items;
            this.third = third;
            this.startTime = startTime;
            this.endTime = endTime;
            this.lastTop = lastTop;
        }

        public RankItem getMyRoom() {
            return myRoom;
        }

        public RankItem getFirst() {
            return first;
        }

        public RankItem getSecond() {
            return second;
        }

        public List<RankItem> getItems() {
            return items;
        }

        public RankItem getThird() {
            return third;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public RankItem getLastTop() {
            return lastTop;
        }
    }

    public static class RankItem implements MultiItemEntity {

        @SerializedName("id")
        public String id;

        @SerializedName("roomName")
        public String roomName;

        @SerializedName("rank")
        public int rank;

        @SerializedName("cover")
        public String cover;

        @SerializedName("score")
        public int score;

        @SerializedName("subScore")
        public int subScore;

        /**
         * Always 0, so every rank row uses one view type in the multi-type adapter.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    @SerializedName("myRoom")
    public RankItem myRoom;

    @SerializedName("lastTop")
    public RankItem lastTop;

    @SerializedName("items")
    public List<RankItem> items;

    @SerializedName("startTime")
    public long startTime;

    @SerializedName("endTime")
    public long endTime;
}
