/*
 * Payload that names an item and a use type, both strings, filled in one step by create.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class ItemUseBody {

    @SerializedName("itemId")
    public String itemId;
    @SerializedName("type")
    public String type;

    public static ItemUseBody create(String itemId, String type) {
        ItemUseBody body = new ItemUseBody();
        body.itemId = itemId;
        body.type = type;
        return body;
    }

}
