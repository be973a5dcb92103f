/*
 * Holds one song's metadata and maps it to and from the protocol's Live.SongItem. Fields with
 * SerializedName bind to those JSON keys; the JSON key "id" fills songId, while itemId carries
 * SongItem's own id. String fields start as "" and state starts as INIT. fromSongItem copies the
 * item's fields but leaves lyricUrl null. toSongItem writes the fields back, except lyricUrl,
 * timestamp and index, which never reach the protocol item.
 */
package com.zenmelin.lrs.module.game.live.event;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenmelin.wolf.common.protocol.Live;

/**
 * 歌曲信息
 */
public class SongInfo {

    public SongInfo() {
    }

    public SongInfo(String name, String singer, String uploader, String url, String lyricUrl) {
        this.songName = name;
        this.singer = singer;
        this.uploader = uploader;
        this.songUrl = url;
        this.lyricUrl = lyricUrl;
    }

    @Expose
    public int itemId;

    @SerializedName("duration")
    public long duration;

    @SerializedName("id")
    public String songId = "";

    @SerializedName("songType")
    public int songType;

    @SerializedName("songName")
    public String songName = "";

    @SerializedName("singer")
    public String singer = "";

    @SerializedName("uploader")
    public String uploader = "";

    @SerializedName("songUrl")
    public String songUrl = "";

    @SerializedName("lyricUrl")
    public String lyricUrl = "";

    @SerializedName("sourceId")
    public String sourceId = "";

    @Expose
    public long timestamp;

    @Expose
    public Live.SongState state = Live.SongState.INIT;

    @Expose
    public int index;


    public static SongInfo fromSongItem(Live.SongItem item) {
        // lyricUrl is passed as null, so songs built from a SongItem have a null lyricUrl instead
        // of the "" default.
        SongInfo song = new SongInfo(item.getSongName(), item.getSinger(), item.getUploader(), item.getSongUrl(), null);
        song.itemId = item.getId();
        song.songId = item.getSongId();
        song.songType = item.getSongType();
        song.sourceId = item.getSourceId();
        song.state = item.getState();
        song.duration = item.getDuration();
        return song;
    }

    public Live.SongItem toSongItem() {
        Live.SongItem.Builder songBuilder;
        songBuilder = Live.SongItem.newBuilder();
        songBuilder.setId(itemId);
        songBuilder.setSongId(songId);
        songBuilder.setSongType(songType);
        songBuilder.setSongName(songName);
        // Only uploader is guarded against null or empty. The other string setters receive the
        // fields as they are, so those fields must stay non-null, since protobuf builders reject
        // null strings.
        songBuilder.setUploader(TextUtils.isEmpty(uploader)?"":uploader);
        songBuilder.setSourceId(sourceId);
        songBuilder.setState(state);
        songBuilder.setDuration(duration);
        songBuilder.setSinger(singer);
        songBuilder.setSongUrl(songUrl);
        Live.SongItem item = songBuilder.build();
        return item;
    }
}
