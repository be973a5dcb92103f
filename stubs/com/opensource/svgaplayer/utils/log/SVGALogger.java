// Stand-in for SVGAPlayer 2.5 (com.opensource.svgaplayer.utils.log.SVGALogger): turns the player's logging on or off.
package com.opensource.svgaplayer.utils.log;

import android.util.Log;

public final class SVGALogger {

    private static boolean logEnabled = false;

    private SVGALogger() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void error(String tag, String message, Throwable error) {
        if (logEnabled) {
            Log.e(tag, message, error);
        }
    }
}
