/*
 * Pairs an int id with a praised flag; only the constructor sets them, and getters read them back.
 */
package com.zenmelin.lrs.event;

public class DynamicPraiseChangeEvent {
    private int id;
    private boolean praised;

    public DynamicPraiseChangeEvent(int id, boolean praised) {
        this.id = id;
        this.praised = praised;
    }


    public boolean isPraised() {
        return praised;
    }

    public int getId() {
        return id;
    }
}
