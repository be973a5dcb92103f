/*
 * Serializable pair of a name and a selected flag, with Gson field mappings so it can be read from
 * and written to JSON.
 */
package com.zenmelin.lrs.module.game.crime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NameSelector implements Serializable{
    @SerializedName("name")
    public String name;

    /**
     * Gson reads and writes this field under the key "seclector", not "selected".
     */
    @SerializedName("seclector")
    public boolean selected;

    public NameSelector(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
