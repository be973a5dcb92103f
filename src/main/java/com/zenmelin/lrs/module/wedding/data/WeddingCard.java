/*
 * An invitation card's text, chosen music id and wedding id, set once through the constructor and
 * serialized by Gson under the same key names.
 */
package com.zenmelin.lrs.module.wedding.data;

import com.google.gson.annotations.SerializedName;

public class WeddingCard {

    @SerializedName("content")
    public String content;
    @SerializedName("musicId")
    public String musicId;
    @SerializedName("weddingId")
    public String weddingId;

    public WeddingCard(String content, String musicId, String weddingId) {
        this.content = content;
        this.musicId = musicId;
        this.weddingId = weddingId;
    }
}
