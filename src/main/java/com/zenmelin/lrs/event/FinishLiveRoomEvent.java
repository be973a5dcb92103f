package com.zenmelin.lrs.event;

/**
 * Asks the screens of a live room to close.
 */
public class FinishLiveRoomEvent {
}
