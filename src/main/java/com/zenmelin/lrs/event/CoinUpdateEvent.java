package com.zenmelin.lrs.event;

/**
 * Posted after the coin balance changes, so screens showing it reload.
 */
public class CoinUpdateEvent {
}
