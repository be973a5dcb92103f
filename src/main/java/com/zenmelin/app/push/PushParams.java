package com.zenmelin.app.push;

/**
 * The app id and key one vendor's push service gives this app. PushController keeps them by vendor
 * name ("xiaomi", "oppo", "vivo", "meizu"), the names PushVendorHelper.getVendorName returns.
 */
public class PushParams {
    private final String appId;
    private final String appKey;

    public PushParams(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
