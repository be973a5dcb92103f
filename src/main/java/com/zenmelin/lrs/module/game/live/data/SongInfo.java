/*
 * Song entry read from JSON (id, name, URL and uploader), plus a selected flag with no
 * @SerializedName.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

public class SongInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("songName")
    public String songName;

    @SerializedName("songUrl")
    public String songUrl;

    @SerializedName("uploader")
    public String uploader;

    public boolean selected;
}
