package com.zenmelin.lrs.event;

/**
 * The user's profile changed; avatarPath is a new local avatar file, or null.
 */
public class RefreshUserEvent {
    public String avatarPath;

    public RefreshUserEvent(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
