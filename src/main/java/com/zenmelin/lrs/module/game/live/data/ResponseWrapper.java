/*
 * Holder for nested response types; ResultCode reads only the integer code.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;

public class ResponseWrapper {

    public static class ResultCode {

        @SerializedName("code")
        public int code;
    }
}
