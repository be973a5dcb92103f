package com.zenmelin.lrs.event;

/**
 * The like on the comment at position was set or taken back.
 */
public class DiscussPraiseEvent {
    private int position;
    private boolean liked;

    public DiscussPraiseEvent(int position, boolean liked) {
        this.position = position;
        this.liked = liked;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLiked() {
        return liked;
    }
}
