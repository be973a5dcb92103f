/*
 * Gson models for item detail replies. GoodsDetailWrapper carries a single item under goods and
 * GoodsInfoList carries several under infos, both using GoodsDetail. GoodsDetail implements
 * Serializable so one item can be written whole through Java serialization.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//物品详细信息返回
public class GoodsDetailResult {
    public static class GoodsDetailWrapper {
        @SerializedName("goods")
        public GoodsDetail goods; //物品详细信息
    }

    public static class GoodsInfoList {
        @SerializedName("infos")
        public List<GoodsDetail> infos;
    }

    public static class GoodsDetail implements Serializable {
        /**
         * metaId 物品id
         * price 价格
         * icon 图标
         * buyType 购买类型
         * name 名称
         * desc 描述
         * */
        @SerializedName("metaId")
        public String metaId;
        /**
         * An int here, while ShopGoods types its price as a String.
         */
        @SerializedName("price")
        public int price; //价格
        @SerializedName("icon")
        public String icon;
        @SerializedName("buyType")
        public String buyType; //购买类型
        @SerializedName("name")
        public String name;
        @SerializedName("desc")
        public String desc; //描述
    }
}
