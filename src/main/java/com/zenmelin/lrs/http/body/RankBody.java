/*
 * Carries an original rank and a new rank as ints, so Gson always writes both.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;

public class RankBody extends BaseBody {

    @SerializedName("originRank")
    public int originRank;
    @SerializedName("rank")
    public int rank;

    public RankBody(int originRank, int rank) {
        this.originRank = originRank;
        this.rank = rank;
    }
}
