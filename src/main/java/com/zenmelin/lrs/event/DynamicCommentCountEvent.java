package com.zenmelin.lrs.event;

/**
 * The comment and like counts of the post at position in the feed.
 */
public class DynamicCommentCountEvent {
    private int position;
    private int commentCount;
    private int likeCount;

    public DynamicCommentCountEvent(int position, int commentCount, int likeCount) {
        this.position = position;
        this.commentCount = commentCount;
        this.likeCount = likeCount;
    }

    public int getPosition() {
        return position;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
