/*
 * Holds one album's title, banner, reward and content strings as Gson maps them from JSON, and can
 * be Java-serialized.
 */
package com.zenmelin.lrs.module.music.song;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumInfo implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("banner")
    public String banner;

    @SerializedName("reward")
    public String reward;

    @SerializedName("content")
    public String content;
}
