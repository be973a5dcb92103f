package com.zenmelin.lrs.event;

/**
 * Asks the lobby to create a room of gameType; a voice room also has its name, tag, cover, sub type and whether fans are told.
 */
public class CreateRoomEvent {
    public int type;
    public int gameType;
    public String name;
    public String tag;
    public Boolean push;
    public String cover;
    public int liveSubType;

    public CreateRoomEvent(int gameType) {
        this.type = gameType;
        this.gameType = gameType;
    }

    public CreateRoomEvent(int gameType, String name, String tag, Boolean push, String cover, int liveSubType) {
        this(gameType);
        this.name = name;
        this.tag = tag;
        this.push = push;
        this.cover = cover;
        this.liveSubType = liveSubType;
    }
}
