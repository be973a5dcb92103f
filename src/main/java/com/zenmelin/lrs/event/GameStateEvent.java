package com.zenmelin.lrs.event;

import com.zenmelin.wolf.common.protocol.Defined;

/**
 * A quick game request to the lobby: action 1 joins at once, 0 only waits; gameType and roomType
 * go into the join request. No constructor sets them.
 */
public class GameStateEvent {
    public int action;
    public Defined.GameType gameType;
    public Defined.NumType roomType;
}
