/*
 * Holds the role fields the game reports, as strings, and checks them with DetectionParam before
 * they go to the channel. A fresh instance fails the first check, because sendtype starts as ""
 * and isNumber rejects that. rolelevel starts as "1" and viplevel as "0"; neither has a setter.
 */
package com.bh.sdk;

import android.text.TextUtils;

/**
 * The player's role as reported to the channel. Fields the game does not set keep their defaults.
 */
public class RoleInfo {

    /**
     * Must be set to digits before DetectionParam passes; the default "" returns "sendtype".
     */
    private String sendtype = "";
    private String playerid = "";
    private String rolename = "";
    /**
     * With no setter, this always stays "1", so the rolelevel check in DetectionParam always
     * passes.
     */
    private String rolelevel = "1";
    private String viplevel = "0";
    private String serverid = "";
    private String servername = "";
    private String laborunion = "";
    private String roleCreateTime = "";
    private String roleLevelMTime = "";
    private String extension = "";

    /**
     * "success" when the channel can take this role, else the name of the first bad field. The
     * send type and level must be numbers; the player, name and server must be set.
     */
    public static String DetectionParam(RoleInfo info) {
        // The checks run in a fixed order, and only the first failure is named. For example, with
        // sendtype "x" and playerid "", the result is "sendtype", not "playerid". viplevel and the
        // remaining fields are never checked.
        if (!isNumber(info.sendtype)) {
            return "sendtype";
        }
        if (TextUtils.isEmpty(info.playerid)) {
            return "playerid";
        }
        if (TextUtils.isEmpty(info.rolename)) {
            return "rolename";
        }
        if (!isNumber(info.rolelevel)) {
            return "rolelevel";
        }
        if (TextUtils.isEmpty(info.serverid)) {
            return "serverid";
        }
        return "success";
    }

    /**
     * The isEmpty test comes first because TextUtils.isDigitsOnly accepts an empty string. It also
     * makes null return false before isDigitsOnly sees it. "12" passes, while "-1" and "1.5" fail
     * because '-' and '.' are not digits.
     */
    private static boolean isNumber(String value) {
        return !TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value);
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getPlayerid() {
        return playerid;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getRolelevel() {
        return rolelevel;
    }

    public String getViplevel() {
        return viplevel;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServername() {
        return servername;
    }

    public String getLaborunion() {
        return laborunion;
    }

    public String getRoleCreateTime() {
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleLevelMTime() {
        return roleLevelMTime;
    }

    public void setRoleLevelMTime(String roleLevelMTime) {
        this.roleLevelMTime = roleLevelMTime;
    }

    public String getExtension() {
        return extension;
    }
}
