/*
 * Post payload with text, a visibility flag, a media URL list and a cPostId, all set by the single
 * constructor.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostBody extends BaseBody {

    @SerializedName("txt")
    public String text;
    /**
     * Keyed as public in JSON because that word cannot be used as a Java field name.
     */
    @SerializedName("public")
    public boolean isPublic;
    @SerializedName("mediaUrls")
    public List<String> mediaUrls;
    @SerializedName("cPostId")
    public String cPostId;

    public PostBody(String text, boolean isPublic, List<String> mediaUrls, String cPostId) {
        this.text = text;
        this.isPublic = isPublic;
        this.mediaUrls = mediaUrls;
        this.cPostId = cPostId;
    }
}
