/*
 * Wraps one public text string passed to the constructor.
 */
package com.zenmelin.lrs.event;

public class TextValue {
    public String text;

    public TextValue(String text) {
        this.text = text;
    }
}
