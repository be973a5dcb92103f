/*
 * Serializable user profile in which only nickname and avatar carry explicit Gson key names.
 * Equality and hashing cover id, sign, lastActive, online, muted and remark, but not name,
 * nickname or avatar, so profiles that differ only in those are equal.
 */
package com.zenmelin.lrs.manager.db.pojo;

import android.support.annotation.NonNull;
import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile implements Serializable {
    /**
     * Defaults to the empty string because equals calls id.equals without a null check.
     */
    public String id = "";

    public String sign;
    public long lastActive;
    public boolean online;
    public String remark;
    public boolean muted;

    @NonNull
    public String name = "";

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        UserProfile that = (UserProfile) obj;
        return id.equals(that.id)
                && ObjectsCompat.equals(sign, that.sign)
                && ObjectsCompat.equals(lastActive, that.lastActive)
                && ObjectsCompat.equals(online, that.online)
                && ObjectsCompat.equals(muted, that.muted)
                && ObjectsCompat.equals(remark, that.remark);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hash(id, sign, lastActive, online, remark, muted);
    }
}
