package com.zenmelin.lrs.util;

import android.os.SystemClock;

/**
 * Spaces out the text-message code requests: one a minute, the length of the resend countdown.
 */
public class RequestThrottle {

    private static final long INTERVAL = 60 * 1000L;

    private static long lastRequestTime;

    /**
     * True when the previous request was less than a minute ago; otherwise this request is
     * counted and false is returned.
     */
    public static synchronized boolean isTooFrequent() {
        long now = SystemClock.elapsedRealtime();
        if (lastRequestTime != 0 && now - lastRequestTime < INTERVAL) {
            return true;
        }
        lastRequestTime = now;
        return false;
    }
}
