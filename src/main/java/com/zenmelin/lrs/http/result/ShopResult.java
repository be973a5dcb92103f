/*
 * Gson models for shop listings. ShopGoodsList wraps the goods array of ShopGoods, and BuyInfo
 * reports a purchase with its amounts as strings. ShopGoods also carries a client-side selected
 * flag, read and written through its accessor pair.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//商店物品
public class ShopResult {
    public static class ShopGoodsList {
        @SerializedName("goods")
        public List<ShopGoods> goods;
    }

    public static class ShopGoods {
        @SerializedName("metaId")
        public String metaId; //物品id
        @SerializedName("receiveBubbleUrl")
        public String receiveBubbleUrl; //接收泡泡url
        @SerializedName("consumeType")
        public int consumeType; //消费类型
        @SerializedName("inUse")
        public boolean inUse; //是否在使用
        /**
         * expT and price are strings, so the expiry and the cost need parsing before they can be
         * compared.
         */
        @SerializedName("expT")
        public String expT; //截止使用的时间
        @SerializedName("price")
        public String price; //价格
        @SerializedName("name")
        public String name; //物品名称
        @SerializedName("icon")
        public String icon; //物品图片
        @SerializedName("fileUrl")
        public String fileUrl; //文件路径

        // 客户端使用的选中状态
        public boolean selected;

        /**
         * Only stores the flag; nothing here notifies anyone of the change.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean getSelected() {
            return this.selected;
        }

    }

    public static class BuyInfo {
        @SerializedName("buyAmount")
        public String buyAmount;
        @SerializedName("buyType")
        public String buyType;
        @SerializedName("goodsAmount")
        public String goodsAmount;
    }
}
