/*
 * Gson envelope of an HTTP reply; success means code 0, including an absent code.
 */
package com.zenmelin.lrs.http;

import com.google.gson.annotations.SerializedName;

public class ApiResult<T> {

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String message;

    @SerializedName("data")
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
