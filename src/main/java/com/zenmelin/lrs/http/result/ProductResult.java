/*
 * Gson wrapper for a product list whose items extend ProductInfo with an extra note.
 */
package com.zenmelin.lrs.http.result;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenmelin.lrs.module.basic.bean.ProductInfo;

import java.util.List;

//商品列表
public class ProductResult {
    public static class ProductList {
        @SerializedName("products")
        public List<ProductItem> products; //商品列表
    }

    public static class ProductItem extends ProductInfo {
        @Expose
        public String note;
    }
}
