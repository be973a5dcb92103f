/*
 * Holds the confirmed account as strings that start as "" rather than null, so readers need no
 * null check unless a setter stores null. Only uid, token, channelid, gameid and ext have setters.
 * No method of the class assigns nickname, sex, headimg or logintype, so through this class they
 * always read as "".
 */
package com.bh.sdk;

/**
 * The signed-in account as the union server confirmed it.
 */
public class LTEntity {

    private String uid = "";
    private String token = "";
    private String channelid = "";
    private String gameid = "";
    private String ext = "";
    private String nickname = "";
    private String sex = "";
    private String headimg = "";
    private String logintype = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getLogintype() {
        return logintype;
    }
}
