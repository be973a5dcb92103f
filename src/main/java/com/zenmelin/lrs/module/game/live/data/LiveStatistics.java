/*
 * Statistics response read by Gson: a yesterday block and a month block, each a RoomStatistics,
 * with the date strings that label them (today and yesterday, firstday and lastday).
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveStatistics {

    /**
     * Per-period totals for one room; validMin is read from the key vaildMin, so keep that
     * annotation value when renaming.
     */
    public static class RoomStatistics {

        @SerializedName("roomNo")
        public String roomNo;

        @SerializedName("onlineMin")
        public int onlineMin;

        @SerializedName("vaildMin")
        public int validMin;

        @SerializedName("entryTimes")
        public int entryTimes;

        @SerializedName("giftTimes")
        public int giftTimes;

        @SerializedName("giftGold")
        public int giftGold;

        @SerializedName("giftDiamond")
        public int giftDiamond;

        @SerializedName("receiveGold")
        public int receiveGold;

        @SerializedName("receiveDiamond")
        public int receiveDiamond;
    }

    @SerializedName("today")
    public String today;

    @SerializedName("yesterday")
    public String yesterday;

    /**
     * Read from the key yesterData, not yesterdayData, and firstDay and lastDay use all-lowercase
     * keys.
     */
    @SerializedName("yesterData")
    public RoomStatistics yesterdayData;

    @SerializedName("firstday")
    public String firstDay;

    @SerializedName("lastday")
    public String lastDay;

    @SerializedName("monthData")
    public RoomStatistics monthData;
}
