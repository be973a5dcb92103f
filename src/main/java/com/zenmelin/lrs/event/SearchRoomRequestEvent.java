package com.zenmelin.lrs.event;

/**
 * Asks the lobby to open the room search.
 */
public class SearchRoomRequestEvent {
}
