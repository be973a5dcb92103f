/*
 * Holds one enabled flag, which is false when the object is built without an argument.
 */
package com.zenmelin.lrs.event;

public class ToggleState {
    public boolean enabled;

    public ToggleState() {
    }

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
