package com.zenmelin.wolf.common.util;

public class AppLogger {
    private static String tag = "WY-Logger";
    /**
     * Output needs enabled to be true and suppressed to be false. suppressed is private and is
     * never changed in this class.
     */
    private static boolean enabled = true;
    private static boolean suppressed = false;

    public static void setup(String tag, boolean enabled) {
        // The tag and flag are stored first, so the configuration below and later log calls use
        // the new tag.
        AppLogger.tag = tag;
        AppLogger.enabled = enabled;
        com.b.a.i.a();
        com.b.a.k options = com.b.a.k.a().a(AppLogger.tag).a(2).a();
        com.b.a.i.a(new com.b.a.a_2(options));
    }

    public static void toggleEnabled() {
        // Flipping the flag also gates every log method, whatever configuration is installed
        // below.
        enabled = !enabled;
        com.b.a.i.a();
        if (enabled) {
            com.b.a.k options = com.b.a.k.a().a(tag).a(
                    new CrimePlayerData()).a();
            com.b.a.i.a(new com.b.a.a_2(options));
            com.b.a.i.a(new com.b.a.c_2());
        } else {
            com.b.a.k options = com.b.a.k.a().a(tag).a();
            com.b.a.i.a(new com.b.a.a_2(options));
		}
	}
	
	public static void logDefault(Object message) {
		// logDefault, logDefault2 and logDefault3 all behave identically. Each logs message under
		// the default tag.
		logTagged(AppLogger.tag, message);
	}

    public static void logTagged(String tag, Object message) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        // message must be non-null, because toString() is called on it after the enabled check.
        com.b.a.i.a(tag).a((Object) message.toString());
    }

    public static void logDefault2(Object message) {
        logTagged(AppLogger.tag, message);
    }

    public static void logTaggedInfo(String tag, Object message) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        com.b.a.i.a(tag).b(message.toString());
    }

    public static void logFormatted(String tag, String message, Object... args) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        com.b.a.i.a(tag).b(message, args);
    }

    public static void logFormattedInfo(String tag, String message, Object... args) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        com.b.a.i.a(tag).a(message, args);
    }

    public static void logFormattedWarn(String tag, String message, Object... args) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        com.b.a.i.a(tag).c(message, args);
    }

    public static void logDefault3(Object message) {
        logTagged(AppLogger.tag, message);
    }

    public static void logTaggedWarn(String tag, Object message) {
        if (!AppLogger.enabled || AppLogger.suppressed) {
            return;
        }
        com.b.a.i.a(tag).c(message.toString());
    }

}
