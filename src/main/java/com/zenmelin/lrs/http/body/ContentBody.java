/*
 * Wraps one content string, which Gson writes under the JSON key content.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class ContentBody {

    @SerializedName("content")
    public String content;

    public ContentBody(String content) {
        this.content = content;
    }
}
