/*
 * Gson model for one item change, used by the loot replies in this package, giving the change and
 * the resulting count.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//操作数据返回
public class LootItem {
    @SerializedName("id")
    public String id; //对应的唯一id
    @SerializedName("type")
    public String type; //类型
    @SerializedName("amount")
    public int amount; //更改物品的数量
    @SerializedName("afterAmount")
    public int afterAmount; //更改之后的物品数量
}
