/*
 * One user's nest as sent in JSON: an id, a background, the user's UserInfo2 profile, gift
 * history, a RingInfo read from the ringDto key, and the adoreIdx and singleDays counters.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.http.result.GiftHistoryResult;

import java.util.List;

public class SingleNestResponse {

    @SerializedName("id")
    public String nestId;
    @SerializedName("background")
    public String background;
    @SerializedName("user")
    public LoverNestInfoResponse.UserInfo2 user;
    @SerializedName("giftHis")
    public List<GiftHistoryResult.GiftRecord> giftHis;
    @SerializedName("ringDto")
    public LoverNestInfoResponse.RingInfo ring;
    @SerializedName("adoreIdx")
    public int adoreIdx;
    @SerializedName("singleDays")
    public int singleDays;
}
