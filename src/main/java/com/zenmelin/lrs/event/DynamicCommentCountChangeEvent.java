package com.zenmelin.lrs.event;

/**
 * The comment count of the post at position in the feed is now count.
 */
public class DynamicCommentCountChangeEvent {
    private int position;
    private int count;

    public DynamicCommentCountChangeEvent(int position, int count) {
        this.position = position;
        this.count = count;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public int getCommentCount() {
        return count;
    }
}
