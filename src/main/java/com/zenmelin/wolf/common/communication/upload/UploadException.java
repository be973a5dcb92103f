package com.zenmelin.wolf.common.communication.upload;

/**
 * 文件上传失败（取 token、上传或内容审核）
 */
public class UploadException extends RuntimeException {

    public UploadException(String message) {
        super(message);
    }
}
