package com.zenmelin.lrs.event;

/**
 * All three ints default to zero, and no constructor sets them.
 */
public class GameStateEvent {
    public int first;
    public int second;
    public int third;
}
