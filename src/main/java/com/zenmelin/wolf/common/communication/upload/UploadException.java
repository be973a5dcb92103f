/*
 * An ApiException for upload failures, so code catching ApiException also shows these messages.
 */
package com.zenmelin.wolf.common.communication.upload;

import com.zenmelin.wolf.common.communication.exception.ApiException;

/**
 * 文件上传失败（取 token、上传或内容审核）
 */
public class UploadException extends ApiException {

    public UploadException(String message) {
        super(message);
    }
}
