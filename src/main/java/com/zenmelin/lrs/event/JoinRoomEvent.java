package com.zenmelin.lrs.event;

/**
 * Asks the lobby to enter room code of game type numType with password pwd.
 */
public class JoinRoomEvent {
    public int numType;
    public String code;
    public String pwd;
    public int type;

    public JoinRoomEvent(String code, String pwd, int type) {
        this(0, code, pwd, type);
    }

    public JoinRoomEvent(int numType, String code, String pwd, int type) {
        this.numType = numType;
        this.code = code;
        this.pwd = pwd;
        this.type = type;
    }
}
