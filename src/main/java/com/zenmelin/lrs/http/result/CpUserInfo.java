/*
 * Gson model for a couple partner's profile: identity, frame and avatar images, ring icon, two
 * index scores and the couple type.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//情侣用户信息
public class CpUserInfo {
    @SerializedName("id")
    public String id;
    @SerializedName("nickname")
    public String nickname; //昵称
    @SerializedName("head")
    public String head; //头像框
    @SerializedName("avatar")
    public String avatar; //头像
    @SerializedName("ringIcon")
    public String ringIcon; //情侣戒指图标
    @SerializedName("adoreIdx")
    public int adoreIdx; //爱慕指数
    @SerializedName("blessingIdx")
    public int blessingIdx; //祝福指数
    @SerializedName("cpType")
    public int cpType; //情侣类型
}
