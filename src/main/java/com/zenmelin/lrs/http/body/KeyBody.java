/*
 * Wraps a single string under the JSON key key.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class KeyBody extends BaseBody {

    @SerializedName("key")
    public String key;

    public KeyBody(String key) {
        this.key = key;
    }
}
