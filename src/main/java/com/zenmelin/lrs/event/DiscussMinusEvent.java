/*
 * Holds one int value fixed at construction and read through getValue.
 */
package com.zenmelin.lrs.event;

public class DiscussMinusEvent {
    private final int value;

    public DiscussMinusEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
