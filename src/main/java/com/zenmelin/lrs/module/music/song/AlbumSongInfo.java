/*
 * Carries a singer's album summary parsed by Gson: the singer's nickname and avatar in a nested
 * SingerInfo, the song count, and whether uploading is allowed.
 */
package com.zenmelin.lrs.module.music.song;

import com.google.gson.annotations.SerializedName;

public class AlbumSongInfo {

    public static class SingerInfo {
        @SerializedName("nickname")
        public String nickname; //昵称
        @SerializedName("avatar")
        public String avatar;   //头像
    }

    @SerializedName("singer")
    public SingerInfo singer;   //--歌手
    @SerializedName("songNum")
    public int songNum; //--歌曲数量
    @SerializedName("upload")
    public boolean upload;  //--是否可以上传
}
