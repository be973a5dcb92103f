/*
 * A tag string with an enabled flag; the tag is fixed once constructed, while enabled can be
 * toggled. Being Serializable, it can be passed as one serialized value.
 */
package com.zenmelin.lrs.module.game.live.data;

import java.io.Serializable;

public class TagInfo implements Serializable {

    private String tag;
    private boolean enabled;

    public TagInfo(String tag, boolean enabled) {
        this.tag = tag;
        this.enabled = enabled;
    }

    public String getTag() {
        return tag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
