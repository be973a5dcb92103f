/*
 * Both methods pass tag and message straight to AppLogger.logTagged, so log and d give the same
 * output.
 */
package com.zenmelin.wolf.common.util;

/**
 * Tagged logs through AppLogger.
 */
public class LogUtil {

    public static void log(String tag, Object message) {
        AppLogger.logTagged(tag, message);
    }

    public static void d(String tag, Object message) {
        AppLogger.logTagged(tag, message);
    }
}
