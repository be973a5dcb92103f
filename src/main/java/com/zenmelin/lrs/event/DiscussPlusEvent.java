/*
 * Immutable carrier of one int, set once in the constructor.
 */
package com.zenmelin.lrs.event;

public class DiscussPlusEvent {
    private final int value;

    public DiscussPlusEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
