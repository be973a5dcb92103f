package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

/**
 * One credit punishment rule: falling to this score bans from games for this many seconds.
 */
public class PunishData {

    @SerializedName("score")
    private int score;

    @SerializedName("second")
    private int second;

    public int getScore() {
        return score;
    }

    public int getSecond() {
        return second;
    }
}
