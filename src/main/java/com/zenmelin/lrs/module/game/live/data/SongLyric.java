/*
 * Holds a song's whole lyric as one string read from the lyric key.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

public class SongLyric {

    @SerializedName("lyric")
    public String lyric;
}
