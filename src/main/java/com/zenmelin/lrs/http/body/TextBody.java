/*
 * Wraps one text under the JSON key content, as a BaseBody subtype.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class TextBody extends BaseBody {

    @SerializedName("content")
    public String content;

    public TextBody(String content) {
        this.content = content;
    }
}
