/*
 * Carries one public avatar URL, left null by the no-argument constructor.
 */
package com.zenmelin.lrs.event;

public class AvatarUpdateEvent {
    public String avatarUrl;

    public AvatarUpdateEvent() {
    }

    public AvatarUpdateEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
