package com.zenmelin.lrs.event;

/**
 * The server's code for the balance that is too low: 511 diamonds, 512 coins, 513 items.
 */
public class BalanceNotEnoughEvent {

    public int code;

    public BalanceNotEnoughEvent(int code) {
        this.code = code;
    }
}
