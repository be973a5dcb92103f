/*
 * Plain holder of two mutable strings; create is a static shortcut for the constructor.
 */
package com.zenmelin.lrs.module.game.wolf.video.agora;

public class StringPair {
    public String first;
    public String second;
    public static StringPair create(String first, String second) {
        return new StringPair(first, second);
    }

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
