/*
 * Checked exception that carries a numeric SDK error code with its description.
 */
package com.zenmelin.lrs.manager.c;

public class SdkException extends Exception {

    private int errorCode;

    public SdkException(int errorCode, String desc) {
        super(desc);
        this.errorCode = errorCode;
    }
}
