/*
 * Serializable Gson model pairing a level with its score, both plain ints that default to 0.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LevelScore implements Serializable {

    @SerializedName("level")
    public int level;

    @SerializedName("score")
    public int score;
}
