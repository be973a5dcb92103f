package com.zenmelin.lrs.event;

/**
 * Posted when the game room is gone, so its screen closes.
 */
public class DestroyGameRoomEvent {
}
