/*
 * Mutable pair of a name and an integer count, both set by the constructor.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
