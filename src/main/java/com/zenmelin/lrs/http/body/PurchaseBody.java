/*
 * Order payload built by create from a ProductInfo, plus the current session and channel.
 */
package com.zenmelin.lrs.http.body;

import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.c.UnionSdkManager;
import com.zenmelin.lrs.module.basic.bean.ProductInfo;

public class PurchaseBody {

    @SerializedName("userId")
    public String userId;
    @SerializedName("productId")
    public String productId;
    @SerializedName("money")
    public String money;
    @SerializedName("os")
    public String os;
    @SerializedName("channelId")
    public String channelId;

    public static PurchaseBody create(ProductInfo product) {
        PurchaseBody body = new PurchaseBody();
        // userId is filled with the session key from UserSession.
        body.userId = UserSession.getInstance().getSessionKey();
        body.productId = product.productId;
        // Appending an empty string turns price into its string form, whatever its numeric type.
        body.money = product.price + "";
        // os is always the literal android, and channelId comes from
        // UnionSdkManager.getCurrentChannel().
        body.os = "android";
        body.channelId = UnionSdkManager.getCurrentChannel();
        return body;
    }

}
