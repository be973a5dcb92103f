/*
 * Pairs a name with an int count in two public fields.
 */
package com.zenmelin.lrs.event;

public class NameAndCount {
    public String name;
    public int count;

    public NameAndCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
