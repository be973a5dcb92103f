/*
 * Gson target for a status payload with an integer cpStatus, a NestResponse.NestMessage under
 * propose, a ProposeInfo pairing two users with a ring, and a separate top-level ring. All the
 * user and ring types come from LoverNestInfoResponse.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.http.result.NestResponse;

public class CpStatusResponse {

    public static class ProposeInfo {
        @SerializedName("user1")
        public LoverNestInfoResponse.UserInfo2 user1;
        @SerializedName("user2")
        public LoverNestInfoResponse.UserInfo2 user2;
        @SerializedName("ring")
        public LoverNestInfoResponse.RingInfo ring;
    }

    @SerializedName("cpStatus")
    public int cpStatus;
    @SerializedName("propose")
    public NestResponse.NestMessage propose;
    @SerializedName("cpInfo")
    public ProposeInfo cpInfo;
    @SerializedName("ring")
    public LoverNestInfoResponse.RingInfo ring;
}
