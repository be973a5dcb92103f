/*
 * Gson model of one reward that can be turned into a LootItem.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

public class RewardEntry {

    @SerializedName("id")
    public String id;

    @SerializedName("biz")
    public String biz;

    @SerializedName("type")
    public String type;

    @SerializedName("amount")
    public int amount;

    /**
     * Builds a new LootItem and copies id, type and amount across; biz has no counterpart and is
     * dropped.
     */
    public LootItem toRewardItem() {
        LootItem rewardItem = new LootItem();
        rewardItem.id = id;
        rewardItem.type = type;
        rewardItem.amount = amount;
        return rewardItem;
    }
}
