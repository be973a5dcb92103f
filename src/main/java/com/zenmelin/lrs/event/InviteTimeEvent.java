/*
 * Carries one expired flag, fixed at construction and read through isExpired.
 */
package com.zenmelin.lrs.event;

public class InviteTimeEvent {
    private boolean expired;

    public InviteTimeEvent(boolean expired) {
        this.expired = expired;
    }

    public boolean isExpired() {
        return expired;
    }
}
