package com.zenmelin.lrs.event;

/**
 * A song with this id was praised.
 */
public class PraiseSuccessEvent {
    public String id;

    public PraiseSuccessEvent(String id) {
        this.id = id;
    }
}
