/*
 * Checked exception that passes only a message string to Exception.
 */
package com.zenmelin.lrs.event.exception;

public class LrsException extends Exception {
    public LrsException(String message) {
        super(message);
    }
}
