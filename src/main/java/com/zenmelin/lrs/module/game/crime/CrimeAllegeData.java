/*
 * Holds the IDs parsed from an "alleges" JSON array for an accusation.
 */
package com.zenmelin.lrs.module.game.crime;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 指控数据
 */
public class CrimeAllegeData {
    @SerializedName("alleges") public List<Integer> allegeIds;

}
