/*
 * Gson model of a loot draw: an index plus the list of LootItem rewards.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LootResult {

    @SerializedName("index")
    public int index;

    @SerializedName("loot")
    public List<LootItem> loot;
}
