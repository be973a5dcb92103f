/*
 * Carries one public int tab, set when the event is constructed.
 */
package com.zenmelin.lrs.event;

public class TabSwitchEvent {
    public int tab;

    public TabSwitchEvent(int tab) {
        this.tab = tab;
    }
}
