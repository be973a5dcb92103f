/*
 * Wraps a single backpack item in a public field that callers can reassign.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.http.result.BagpackResponse;

public class ItemHolder {
    public BagpackResponse.ItemsSimple item;

    public ItemHolder(BagpackResponse.ItemsSimple item) {
        this.item = item;
    }
}
