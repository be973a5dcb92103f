/*
 * An unchecked exception whose message is meant to be shown to the user; UploadException extends
 * it.
 */
package com.zenmelin.wolf.common.communication.exception;

/**
 * 服务端返回的失败（带给用户看的提示）
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        super(message);
    }
}
