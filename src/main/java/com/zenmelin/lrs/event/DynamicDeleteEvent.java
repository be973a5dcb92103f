/*
 * Carries one int id, set by the constructor and with no setter.
 */
package com.zenmelin.lrs.event;

public class DynamicDeleteEvent {
    private int id;

    public DynamicDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
