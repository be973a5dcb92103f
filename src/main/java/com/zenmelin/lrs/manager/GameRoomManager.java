package com.zenmelin.lrs.manager;

/**
 * The game room state under the name the room screens use: it is {@link GameState}.
 */
public class GameRoomManager {

    public static GameState get() {
        return GameState.getInstance();
    }
}
