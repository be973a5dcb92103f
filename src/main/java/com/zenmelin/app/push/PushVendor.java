/*
 * The push services the app can name; PushMessage parcels a constant by its ordinal, so their
 * order matters.
 */
package com.zenmelin.app.push;

public enum PushVendor {
    XIAOMI,
    MEIZU,
    OPPO,
    VIVO,
    JIGUANG,
}
