/*
 * Holds one saved drawing: its image path, title, and the drawer's id, nickname, avatar and
 * number. The SerializedName keys fix the JSON field names used in the records list.
 */
package com.zenmelin.lrs.module.game.draw;

import com.google.gson.annotations.SerializedName;

public class DrawRecord {
    @SerializedName("title") public String title;
    @SerializedName("path") public String path;
    @SerializedName("userNum") public int userNum;
    @SerializedName("userId") public String userId;
    @SerializedName("userAvatar") public String userAvatar;
    @SerializedName("nickname") public String nickname;

    /**
     * Arguments come in a different order from the fields: path comes first and title last.
     */
    public static DrawRecord create(
            String path,
            String userId,
            String nickname,
            String userAvatar,
            int userNum,
            String title) {
        DrawRecord record = new DrawRecord();
        record.title = title;
        record.path = path;
        record.userId = userId;
        record.userAvatar = userAvatar;
        record.nickname = nickname;
        record.userNum = userNum;
        return record;
    }
}
