/*
 * Mutable holder of one string value, null until setValue is called.
 */
package com.zenmelin.lrs.event;

public class ValueHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
