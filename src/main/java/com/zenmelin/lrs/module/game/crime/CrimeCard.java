/*
 * Describes one crime card, mapped field by field from JSON keys, with a readable dump for
 * logging.
 */
package com.zenmelin.lrs.module.game.crime;

import com.google.gson.annotations.SerializedName;

/**
 * 罪行卡牌
 */
public class CrimeCard {

    @SerializedName("no") public int number;
    @SerializedName("type") public int type;
    @SerializedName("name") public String name;
    @SerializedName("picture") public String picture;

    @Override
    public String toString() {
        // Quotes name and picture but leaves the numeric fields bare, so a null string prints as
        // 'null'.
        return "CrimeCard{" +
                "no=" + number +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", picture='" + picture + '\'' +
                '}';
    }
}
