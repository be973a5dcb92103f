package com.zenmelin.lrs.event;

/**
 * The account is barred; message says why.
 */
public class ForbidEvent {
    public String message;

    public ForbidEvent(String message) {
        this.message = message;
    }
}
