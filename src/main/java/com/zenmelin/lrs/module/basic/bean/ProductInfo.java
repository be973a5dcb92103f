package com.zenmelin.lrs.module.basic.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A diamond pack for sale. price and buyNum come as text; a first purchase adds fbReward diamonds.
 */
public class ProductInfo {

    @SerializedName("productId")
    public String productId;
    @SerializedName("productName")
    public String productName;
    @SerializedName("productDesc")
    public String productDesc;
    @SerializedName("price")
    public String price;
    @SerializedName("buyNum")
    public String buyNum;
    @SerializedName("firstBuy")
    public boolean firstBuy;
    @SerializedName("fbReward")
    public String fbReward;
}
