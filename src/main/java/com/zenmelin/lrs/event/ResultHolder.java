/*
 * Carries a success flag and a comment post result; result is final and success has no setter, so
 * both keep their constructor values.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.CommentPostResult;

public class ResultHolder {

    private boolean success;
    private final CommentPostResult result;

    public ResultHolder(boolean success, CommentPostResult result) {
        this.success = success;
        this.result = result;
    }

    public boolean getSuccess() {
        return success;
    }

    public CommentPostResult getResult() {
        return result;
    }
}
