/*
 * Carries one purchase to the channel's IPay.pay as plain string fields, prices and counts
 * included, so parsing and validation are left to whoever reads them. Unlike LTEntity, every field
 * starts as null until its setter is called. webextension and serverId have setters but no
 * getters, so only code inside this class can read them back.
 */
package com.bh.sdk;

/**
 * One purchase: what the game sells, and the order the union server opened for it.
 */
public class LTProduct {

    private String productId;
    private String productName;
    private String productDesc;
    /**
     * Price stays text; this class enforces no number format, unit or range, and a price that was
     * never set reads as null.
     */
    private String price;
    private String coinNum;
    private String buyNum;
    private String currency;
    private String rate;
    private String extension;
    /**
     * Set-only: nothing outside this class can read it back.
     */
    private String webextension;
    private String serverId;
    /**
     * Read back through getOrderId like the other fields, but never filled in by this class
     * itself.
     */
    private String orderId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setWebextension(String webextension) {
        this.webextension = webextension;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
