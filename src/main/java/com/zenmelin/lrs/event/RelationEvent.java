package com.zenmelin.lrs.event;

/**
 * The relation to userId changed (follow, friend, black list).
 */
public class RelationEvent {
    public String userId;
    /** The same user id, for the lists that match rows by id. */
    public String id;
    public int relation;

    public RelationEvent(String userId, int relation) {
        this.userId = userId;
        this.id = userId;
        this.relation = relation;
    }
}
