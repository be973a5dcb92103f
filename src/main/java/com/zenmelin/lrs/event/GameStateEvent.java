package com.zenmelin.lrs.event;

/**
 * A quick game request to the lobby: action 1 joins at once, 0 only waits; gameType and roomType
 * go into the join request. All default to zero, and no constructor sets them.
 */
public class GameStateEvent {
    public int action;
    public int gameType;
    public int roomType;
}
