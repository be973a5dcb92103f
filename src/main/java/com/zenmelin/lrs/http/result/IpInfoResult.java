/*
 * Gson model holding the current IP address as the server reports it.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//当前IP信息
public class IpInfoResult {
    @SerializedName("ip")
    public String ip;
}
