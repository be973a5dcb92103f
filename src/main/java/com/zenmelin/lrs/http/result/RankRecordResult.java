/*
 * Gson model for a single ranking record, pairing a score with a name and its timestamp.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

//排名记录结果
public class RankRecordResult {
    public static class RankRecord {
        /**
         * score 分数
         * timeInSecond 时间戳（秒）
         * name 名称
         * */
        @SerializedName("score")
        public int score;
        @SerializedName("timeInSecond")
        public long timeInSecond;
        @SerializedName("name")
        public String name;

    }
}
