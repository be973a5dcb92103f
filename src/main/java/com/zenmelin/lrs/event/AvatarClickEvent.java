package com.zenmelin.lrs.event;

/**
 * An avatar in a game room was clicked; a is its seat number.
 */
public class AvatarClickEvent {
    public int a;

    public AvatarClickEvent(int a) {
        this.a = a;
    }
}
