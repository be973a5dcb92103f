/*
 * SdkException that the init stream raises when initialization reports any code other than 1.
 */
package com.zenmelin.lrs.manager.c;

public class SdkInitException extends SdkException {

    private int errorCode;

    public SdkInitException(int errorCode, String desc) {
        super(errorCode, desc);
        this.errorCode = errorCode;
    }

}
