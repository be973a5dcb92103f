package com.zenmelin.lrs.manager.c;

/**
 * The user the channel SDK signed in, taken from the SDK's entity (toUserInfo) into the login
 * body (toLoginBody).
 */
public class SdkUserInfo {

    public String channelId;

    public String gameId;

    public String uid;

    public String token;

    public String nickname;

    public String avatar;

    public String gender;

    public String loginType;

    public String ext;
}
