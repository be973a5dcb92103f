/*
 * Gson reply for a file upload, carrying an upload token and an img string.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//上传文件
public class UploadTokenResult {
    @SerializedName("token")
    public String token;
    @SerializedName("img")
    public String img;
}
