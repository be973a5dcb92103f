package com.zenmelin.lrs.event;

import com.zenmelin.lrs.module.home.model.MenuEntry;

/**
 * The guide before a room is over: room is the chosen entry, type the action that follows.
 */
public class GuideFinishEvent {
    public MenuEntry room;
    public int type;

    public GuideFinishEvent(MenuEntry room, int type) {
        this.room = room;
        this.type = type;
    }
}
