package com.zenmelin.lrs.event;

/**
 * A relation change from a profile screen; a RelationEvent, so every list hears it.
 */
public class RelationChangeEvent extends RelationEvent {
    public RelationChangeEvent(String userId, int relation) {
        super(userId, relation);
    }
}
