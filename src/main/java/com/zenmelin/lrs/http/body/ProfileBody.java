/*
 * Profile update payload carrying an avatar and, optionally, a name.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class ProfileBody extends BaseBody {

    @SerializedName("avatar")
    public String avatar;
    @SerializedName("name")
    public String name;

    public ProfileBody(String avatar, String name) {
        this.avatar = avatar;
        this.name = name;
    }

    /**
     * Leaves name null, which Gson leaves out of the JSON under its default settings.
     */
    public ProfileBody(String avatar) {
        this.avatar = avatar;
    }
}
