package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//商品列表信息
public class GoodsResult {
    public static class GoodsList {
        @SerializedName("goods")
        public List<GoodsItem> goods; //物品列表
    }

    /**
     * price and discount arrive as strings, so parse them before any arithmetic. consumeType is
     * the only numeric field.
     */
    public static class GoodsItem {
        /**
         * metaId 物品id
         * price 价格
         * type 类型
         * consumeType 消费类型
         * name 名称
         * icon 图片
         * fileUrl 文件地址
         * desc 描述
         * */
        @SerializedName("metaId")
        public String metaId;
        @SerializedName("buyType")
        public String buyType; //购买类型
        @SerializedName("price")
        public String price; //价格
        @SerializedName("type")
        public String type; //类型
        @SerializedName("discount")
        public String discount; //折扣信息
        /**
         * Reads as 0 when the key is absent, which matches a real type 0.
         */
        @SerializedName("consumeType")
        public int consumeType; //消费类型
        /**
         * 1: only to be had through events, with no price.
         */
        @SerializedName("sourceType")
        public int sourceType; //来源类型
        @SerializedName("name")
        public String name; //名字
        @SerializedName("desc")
        public String desc; //描述
        @SerializedName("icon")
        public String icon; //物品图片
        @SerializedName("fileUrl")
        public String fileUrl; //文件地址
    }
}
