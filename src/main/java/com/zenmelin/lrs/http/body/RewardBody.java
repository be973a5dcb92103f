/*
 * Reward payload built by create. level, id and amount travel as strings, while currencyAmount is
 * an int.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class RewardBody {

    @SerializedName("level")
    public String level;
    @SerializedName("id")
    public String id;
    @SerializedName("amount")
    public String amount;
    @SerializedName("currencyAmount")
    public int currencyAmount;
    /**
     * The JSON key is currencyID, with a capital ID, unlike the Java field name.
     */
    @SerializedName("currencyID")
    public String currencyId;

    public static RewardBody create(String level, String id, String amount, int currencyAmount, String currencyId) {
        RewardBody body = new RewardBody();
        body.level = level;
        body.id = id;
        body.amount = amount;
        body.currencyAmount = currencyAmount;
        body.currencyId = currencyId;
        return body;
    }

}
