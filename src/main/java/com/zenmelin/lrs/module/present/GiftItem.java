/*
 * Gson-mapped gift record whose id, name, icon and price are all kept as strings.
 */
package com.zenmelin.lrs.module.present;

import com.google.gson.annotations.SerializedName;

public class GiftItem {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("price")
    public String price;
}
