/*
 * Gson wrapper that reads a list of LootItem entries from the singular loot key.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//奖励物品信息
public class LootsResult {
    public static class LootsData {
        @SerializedName("loot")
        public List<LootItem> loot;
    }
}
