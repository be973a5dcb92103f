/*
 * Request for an upload token that names the bucket and the object key, both set by the
 * constructor.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class UploadTokenBody extends BaseBody {

    @SerializedName("bucket")
    public String bucket;
    @SerializedName("key")
    public String key;

    public UploadTokenBody(String bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }
}
