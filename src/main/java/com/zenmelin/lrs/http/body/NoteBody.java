/*
 * Wraps one note text under the JSON key content.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class NoteBody {

    @SerializedName("content")
    public String content;

    public NoteBody(String content) {
        this.content = content;
    }

}
