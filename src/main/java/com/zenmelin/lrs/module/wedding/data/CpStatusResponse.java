package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.http.result.NestResponse;

public class CpStatusResponse {

    /**
     * The JSON key user1 fills proposer and user2 fills partner.
     */
    public static class ProposeInfo {
        @SerializedName("user1")
        public LoverNestInfoResponse.UserInfo2 proposer;
        @SerializedName("user2")
        public LoverNestInfoResponse.UserInfo2 partner;
        @SerializedName("ring")
        public LoverNestInfoResponse.RingInfo ring;
    }

    /**
     * Plain int, so it stays 0 when the key is absent.
     */
    @SerializedName("cpStatus")
    public int cpStatus;
    @SerializedName("propose")
    public NestResponse.NestMessage propose;
    @SerializedName("cpInfo")
    public ProposeInfo cpInfo;
    @SerializedName("ring")
    public LoverNestInfoResponse.RingInfo ring;
}
