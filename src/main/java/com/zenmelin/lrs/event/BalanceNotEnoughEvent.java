package com.zenmelin.lrs.event;

/**
 * amount is stored as given; zero or negative values are accepted.
 */
public class BalanceNotEnoughEvent {

    public int amount;

    public BalanceNotEnoughEvent(int amount) {
        this.amount = amount;
    }
}
