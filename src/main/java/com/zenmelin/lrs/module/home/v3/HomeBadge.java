/*
 * Badge slots on the home screen, each tied to a fixed integer from 1 to 9 that serves as the key
 * when badge states are stored and read back.
 */
package com.zenmelin.lrs.module.home.v3;

public enum HomeBadge {
    Room(1),
    Found(2),
    RANK(3),
    Message(4),
    MALL(5),
    DAYLIY(6),
    TASK(7),
    Settings(8),
    NOTICE(9);

    private final int value;

    HomeBadge(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps an int back to its constant using the same 1–9 table as the constructor arguments; any
     * other value, such as 0 or 10, yields null, so callers must check the result.
     */
    public static HomeBadge fromValue(int value) {
        switch (value) {
            case 1:
                return Room;
            case 2:
                return Found;
            case 3:
                return RANK;
            case 4:
                return Message;
            case 5:
                return MALL;
            case 6:
                return DAYLIY;
            case 7:
                return TASK;
            case 8:
                return Settings;
            case 9:
                return NOTICE;
            default:
                return null;
        }
    }
}
