/*
 * Wraps the Logger library behind static methods that share one default tag and an on/off switch.
 * setup and toggleEnabled rebuild Logger's adapter list, and each log method first checks the
 * enabled and suppressed flags, returning without output if either blocks it. Messages go out at
 * debug, info or warn level, with either a per-call tag or the stored one.
 */
package com.zenmelin.wolf.common.util;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.LogcatLogStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class AppLogger {
    /**
     * Default tag used by the methods that take no tag; setup replaces it.
     */
    private static String tag = "WY-Logger";
    /**
     * Read by every log method before it writes anything; setup sets it and toggleEnabled flips
     * it.
     */
    private static boolean enabled = true;
    private static boolean suppressed = false;

    /**
     * Clearing the adapters first means repeated calls leave exactly one Android adapter, which
     * prints two stack-trace method lines per entry. The parameter shadows the field, so the field
     * is assigned through the class name.
     */
    public static void setup(String tag, boolean enabled) {
        AppLogger.tag = tag;
        AppLogger.enabled = enabled;
        Logger.clearLogAdapters();
        PrettyFormatStrategy options = PrettyFormatStrategy.newBuilder().tag(AppLogger.tag).methodCount(2).build();
        Logger.addLogAdapter(new AndroidLogAdapter(options));
    }

    /**
     * Turning on installs a logcat adapter plus a disk adapter, so entries are also written to
     * storage. Turning off keeps a single logcat adapter, but the log methods here return early
     * while disabled.
     */
    public static void toggleEnabled() {
        enabled = !enabled;
        Logger.clearLogAdapters();
        if (enabled) {
            PrettyFormatStrategy options = PrettyFormatStrategy.newBuilder().tag(tag).logStrategy(
                    new LogcatLogStrategy()).build();
            Logger.addLogAdapter(new AndroidLogAdapter(options));
            Logger.addLogAdapter(new DiskLogAdapter());
        } else {
            PrettyFormatStrategy options = PrettyFormatStrategy.newBuilder().tag(tag).build();
            Logger.addLogAdapter(new AndroidLogAdapter(options));
		}
	}
	
	public static void logDefault(Object message) {
		logTagged(AppLogger.tag, message);
	}

    public static void logTagged(String tag, Object message) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        // Only the flags are checked, so a null message throws here when it reaches toString().
        Logger.t(tag).d((Object) message.toString());
    }

    public static void logDefault2(Object message) {
        logTagged(AppLogger.tag, message);
    }

    public static void logTaggedInfo(String tag, Object message) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        Logger.t(tag).i(message.toString());
    }

    /**
     * Logs at info level; message is the format pattern and args are handed to Logger to fill in.
     */
    public static void logFormatted(String tag, String message, Object... args) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        Logger.t(tag).i(message, args);
    }

    /**
     * Logs at debug level, while logFormatted logs at info level.
     */
    public static void logFormattedInfo(String tag, String message, Object... args) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        Logger.t(tag).d(message, args);
    }

    public static void logFormattedWarn(String tag, String message, Object... args) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        Logger.t(tag).w(message, args);
    }

    public static void logDefault3(Object message) {
        logTagged(AppLogger.tag, message);
    }

    public static void logTaggedWarn(String tag, Object message) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        Logger.t(tag).w(message.toString());
    }

    // The names other callers use for the same logs.
    public static void log(Object message) {
        logDefault(message);
    }

    public static void log(String tag, Object message) {
        logTagged(tag, message);
    }

    public static void i(String tag, Object message) {
        logTaggedInfo(tag, message);
    }

    public static void logInfo(String tag, Object message) {
        logTaggedInfo(tag, message);
    }
}
