/*
 * Login payload of string fields, most sent under lowercase JSON keys, such as channelid for
 * channelId. Callers fill the fields one by one after construction.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.util.AppUtils;

public class LoginBody {

    @SerializedName("channelid")
    public String channelId;
    @SerializedName("gameid")
    public String gameId;
    @SerializedName("serverid")
    public String serverId;
    @SerializedName("token")
    public String token;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public String gender;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("uid")
    public String uid;
    @SerializedName("loginType")
    public String loginType;
    @SerializedName("os")
    public String os;
    @SerializedName("device")
    public String device;
    @SerializedName("mac")
    public String mac;
    @SerializedName("appChannel")
    public String appChannel;
    @SerializedName("lrsAppId")
    public String lrsAppId;
    /**
     * Filled from AppUtils.getVersionName() when the object is created, so callers need not set
     * it.
     */
    @SerializedName("ver")
    public String ver = AppUtils.getVersionName();

    @Override
    public String toString() {
        // Lists every field under its JSON key name except ver, which is left out, and prints the
        // label LTLoginBody.
        return "LTLoginBody{" +
                "channelid='" + channelId + '\'' +
                ", gameid='" + gameId + '\'' +
                ", serverid='" + serverId + '\'' +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid='" + uid + '\'' +
                ", loginType='" + loginType + '\'' +
                ", os='" + os + '\'' +
                ", device='" + device + '\'' +
                ", mac='" + mac + '\'' +
                ", appChannel='" + appChannel + '\'' +
                ", lrsAppId='" + lrsAppId + '\'' +
                '}';
    }
}
