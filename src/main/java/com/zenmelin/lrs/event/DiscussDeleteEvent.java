/*
 * Carries only the position of the deleted comment, which is fixed at construction and read
 * through getPosition.
 */
package com.zenmelin.lrs.event;

/**
 * A comment was deleted.
 */
public class DiscussDeleteEvent {
    private int position;

    public DiscussDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
