/*
 * Gson reply for a loot draw, pairing the drawn item with an amount.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//奖励数据
public class LootDrawResult {
    @SerializedName("loot")
    public LootItem loot;
    @SerializedName("amount")
    public int amount;
}
