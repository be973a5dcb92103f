/*
 * Gson model of the login reply. It holds the access token and secret key, the user and their
 * record, a server string, and flags that steer voice, onboarding guides and avatar prompts.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.basic.bean.User;
import com.zenmelin.lrs.module.basic.bean.UserRecord;

public class LoginResponse {

    @SerializedName("accessToken")
    public String accessToken;

    /**
     * The annotation value must match the server's key spelling exactly, secertKey, or Gson leaves
     * secretKey null.
     */
    @SerializedName("secertKey")
    public String secretKey;

    @SerializedName("user")
    public User user;

    @SerializedName("userStat")
    public UserRecord userStat;

    @SerializedName("server")
    public String server;

    // 是否开启语音
    @SerializedName("openVoice")
    public boolean openVoice;

    @SerializedName("newUser")
    public boolean newUser;

    /**
     * The short JSON keys guideR and guideWh map to longer field names, so keep the annotations
     * when renaming these fields.
     */
    @SerializedName("guideR")
    public boolean guideRoom;

    @SerializedName("guideWh")
    public boolean guideWheat;

    @SerializedName("guideD3")
    public boolean guideD3;

    @SerializedName("agoraToken")
    public String agoraToken;

    @SerializedName("singleStep")
    public int singleStep;

    @SerializedName("needAvatar")
    public boolean needAvatar;
}
