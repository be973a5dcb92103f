/*
 * Gson-mapped holder for three integers read from the JSON keys first, second and third.
 */
package com.zenmelin.lrs.module.game.wolf.base.bean;

import com.google.gson.annotations.SerializedName;

public class ThreeValues {
    @SerializedName("first") public int first;
    @SerializedName("second") public int second;
    @SerializedName("third") public int third;
}
