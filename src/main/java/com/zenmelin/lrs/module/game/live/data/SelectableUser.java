package com.zenmelin.lrs.module.game.live.data;

import com.zenmelin.wolf.common.protocol.Live;

import java.io.Serializable;

/**
 * Pairs a Live.User with a check flag for a pick list; the user is fixed at construction and only
 * checked can change.
 */
public class SelectableUser implements Serializable {

    private Live.User user;

    private boolean checked;

    public SelectableUser(Live.User user, boolean checked) {
        this.user = user;
        this.checked = checked;
    }

    public Live.User getUser() {
        return user;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
