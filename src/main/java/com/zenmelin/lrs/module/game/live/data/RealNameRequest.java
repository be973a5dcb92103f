/*
 * Request body that pairs a card number with a real name; Gson writes them under cardNo and
 * realName, and the constructor fills both.
 */
package com.zenmelin.lrs.module.game.live.data;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.http.body.BaseBody;

public class RealNameRequest extends BaseBody {

    @SerializedName("cardNo")
    public String cardNo;

    @SerializedName("realName")
    public String realName;

    public RealNameRequest(String cardNo, String realName) {
        this.cardNo = cardNo;
        this.realName = realName;
    }
}
