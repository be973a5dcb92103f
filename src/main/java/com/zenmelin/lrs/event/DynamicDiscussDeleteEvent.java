package com.zenmelin.lrs.event;

/**
 * The comment at position was deleted; -1 is the head comment.
 */
public class DynamicDiscussDeleteEvent {
    private int position;

    public DynamicDiscussDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
