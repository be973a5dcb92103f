package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

/**
 * A song search: how many songs a page holds, the cursor of the page ("0" for the first) and the
 * words searched for.
 */
public class SearchRequest {

    @SerializedName("count")
    public int count;
    @SerializedName("next")
    public String next;
    @SerializedName("keyword")
    public String keyword;

    public SearchRequest(int count, String next, String keyword) {
        this.count = count;
        this.next = next;
        this.keyword = keyword;
    }
}
