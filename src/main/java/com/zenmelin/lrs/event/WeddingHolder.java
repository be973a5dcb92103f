/*
 * Wraps wedding invite information in a private field set only by the constructor and read through
 * getData.
 */
package com.zenmelin.lrs.event;

import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo;

public class WeddingHolder {
    private WeddingInviteInfo data;

    public WeddingHolder(WeddingInviteInfo data) {
        this.data = data;
    }

    public WeddingInviteInfo getData() {
        return data;
    }
}
