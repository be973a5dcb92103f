package com.zenmelin.lrs.module.music.song;

import com.google.gson.annotations.SerializedName;

/**
 * A singer's album: its owner and cover, how many songs it holds, and whether it was shared.
 */
public class AlbumDetail {

    public static class Album {
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("cover")
        public String cover;
    }

    @SerializedName("album")
    public Album album;
    @SerializedName("songCount")
    public int songCount;
    @SerializedName("shared")
    public boolean isShared;
}
