/*
 * Mutable holder for one public int count, which starts at zero.
 */
package com.zenmelin.lrs.event;

public class CountHolder {
    public int count;

    public CountHolder() {}
}
