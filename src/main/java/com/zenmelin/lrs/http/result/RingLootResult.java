/*
 * Gson reply pairing an item change with whether a ring was used.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//操作请求数据
public class RingLootResult {
    @SerializedName("loot")
    public LootItem loot;
    @SerializedName("useRing") //是否使用戒指
    public boolean useRing;
}
