/*
 * Holds an optional message string, null when the no-argument constructor is used.
 */
package com.zenmelin.lrs.event;

public class MainThreadEvent {
    public String message;

    public MainThreadEvent() {
    }

    public MainThreadEvent(String message) {
        this.message = message;
    }
}
