/*
 * Gift sending payload with two shapes: one addressed by toUid, the other by the id, id1 and id2
 * triple. Both set giftId and amount.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class GiftSendBody extends BaseBody {

    @SerializedName("toUid")
    public String toUid;
    @SerializedName("giftId")
    public String giftId;
    @SerializedName("amount")
    public int amount;
    @SerializedName("id")
    public String id;
    @SerializedName("id1")
    public String id1;
    @SerializedName("id2")
    public String id2;

    public GiftSendBody(String toUid, String giftId, int amount) {
        this.amount = amount;
        this.giftId = giftId;
        this.toUid = toUid;
    }

    /**
     * Leaves toUid null, while the other constructor leaves id, id1 and id2 null.
     */
    public GiftSendBody(String id, String id1, String id2, String giftId, int amount) {
        this.amount = amount;
        this.giftId = giftId;
        this.id = id;
        this.id1 = id1;
        this.id2 = id2;
    }
}
