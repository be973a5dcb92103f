/*
 * Gson wrapper that maps the loots array of a reply into LootItem entries.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//奖励列表
public class LootListResult {
    public static class LootList {
        @SerializedName("loots")
        public List<LootItem> loots;
    }
}
