/*
 * Pairs an int id with a praised flag, both fixed by the constructor and read back through
 * getters.
 */
package com.zenmelin.lrs.event;

public class PraiseState {
    private int id;
    private boolean praised;

    public PraiseState(int id, boolean praised) {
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
