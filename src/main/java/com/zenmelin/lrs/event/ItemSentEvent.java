package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.BagpackResponse;

/**
 * An item from the backpack was sent; tip is the text to show.
 */
public class ItemSentEvent {
    public BagpackResponse.ItemsSimple item;
    public String tip;

    public ItemSentEvent(BagpackResponse.ItemsSimple item, String tip) {
        this.item = item;
        this.tip = tip;
    }
}
