/*
 * Holds a name and an index; without constructor arguments they stay null and zero, because no
 * setters exist.
 */
package com.zenmelin.lrs.event;

public class NamedIndex {
    private String name;
    private int index;

    public NamedIndex() {
    }

    public NamedIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
