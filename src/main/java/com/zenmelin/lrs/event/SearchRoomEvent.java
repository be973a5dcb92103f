package com.zenmelin.lrs.event;

/**
 * Asks the lobby to open the room search (the room list's search button posts it).
 */
public class SearchRoomEvent extends SearchRoomRequestEvent {
}
