/*
 * Holds one int id set by the constructor; no setter exists.
 */
package com.zenmelin.lrs.event;

public class IdEvent {
    private int id;

    public IdEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
