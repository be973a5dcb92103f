/*
 * Pairs a backpack item with a message string; both fields are private with getters only, so they
 * keep the values passed to the constructor.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.BagpackResponse;

public class ItemWithMessage {
    private BagpackResponse.ItemsSimple item;
    private String message;

    public ItemWithMessage(BagpackResponse.ItemsSimple item, String message) {
        this.item = item;
        this.message = message;
    }

    public BagpackResponse.ItemsSimple getItem() {
        return item;
    }

    public String getMessage() {
        return message;
    }
}
