// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

/** App ids the share platforms need; set once before sharing. */
public class PlatformConfig {
    static String weixinId;
    static String weixinSecret;
    static String qqId;
    static String qqKey;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
        qqKey = key;
    }

    public static String getWeixinId() {
        return weixinId;
    }
}
