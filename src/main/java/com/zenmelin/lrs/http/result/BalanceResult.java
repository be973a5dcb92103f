/*
 * Gson model for a balance change reply, mapping the change amount and the resulting balance from
 * JSON as plain ints.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//余额结果
public class BalanceResult {
    public static class BalanceChange {
        @SerializedName("amount")
        public int amount;
        @SerializedName("afterAmount")
        public int afterAmount; //结果余额
    }
}
