package com.bh.sdk;

import java.util.Properties;

/**
 * The union SDK's settings for this build (unionsdk.properties beside this class).
 */
public class SDKConfigData {

    private final Properties values;

    public SDKConfigData(Properties values) {
        this.values = values;
    }

    /** The value, or "" when the key is not set. */
    public String getString(String key) {
        return values.getProperty(key, "");
    }

    /** The value as a number, or 0 when the key is not set or not a number. */
    public int getInt(String key) {
        try {
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
