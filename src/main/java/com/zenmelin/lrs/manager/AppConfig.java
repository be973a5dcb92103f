/*
 * Holds app-wide static settings and lookup data: the RTC SDK version read once at class load,
 * several mutable global flags, two menu frame lists, environment prefix helpers and the
 * report-reason tables. Every list and table getter builds a new object on each call, so a caller
 * may change what it receives without affecting later calls. prefixWithEnv reads the audit flag
 * from ServerAddressManager once and reuses it, and stripEnvPrefix removes such a prefix when the
 * name holds exactly one underscore.
 */
package com.zenmelin.lrs.manager;

import com.zenmelin.lrs.AppController;

import io.agora.rtc.RtcEngine;

import com.zenmelin.lrs.module.home.model.MenuEntry;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    public static final String sdkVersion;
    static {
        // The catch of Throwable lets class loading finish even when the SDK call fails with an
        // Error such as a missing native library. The final field then keeps the placeholder
        // "undefined", and the value is logged in either case.
        String version = "undefined";
        try {
            version = RtcEngine.getSdkVersion();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        sdkVersion = version;
        AppLogger.logTagged("sdk_version", sdkVersion);
    }

    public static boolean enabled = true;

    public static float firstRatio = 0.5F;

    public static float secondRatio = 0.5F;

    public static String getNoNetworkText() {
        // The string resource is looked up by name at run time, and the application context from
        // AppController must already be available.
        return AppController.getContext().getString(ResourceHelper.getStringId("no_network"));
    }

    public static List<MenuEntry> getYuleFrames() {
        // The capacity of 5 equals the number of entries added. Each entry pairs a drawable id,
        // looked up by resource name, with two integers passed through as given.
        List<MenuEntry> frames = new ArrayList<>(5);

        MenuEntry menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_yule"), 2, 3);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_yule"), 2, 6);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_yule_new"), 7, 6);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_yule"), 3, 9);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_yule"), 4, 9);
        frames.add(menuEntry);

        return frames;
    }

    public static List<MenuEntry> getStandardFrames() {
        // Same pattern as getYuleFrames: six entries that share one drawable and differ only in
        // their two integers.
        List<MenuEntry> frames = new ArrayList<>(6);

        MenuEntry menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_biaozhun"), 1, 6);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_biaozhun"), 1, 9);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_biaozhun"), 1, 12);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_biaozhun"), 10, 12);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_biaozhun"), 9, 12);
        frames.add(menuEntry);

        menuEntry = new MenuEntry(ResourceHelper.getDrawableId("ui_frame_biaozhun"), 11, 12);
        frames.add(menuEntry);

        return frames;
    }

    public static boolean offlineMode = false;

    /**
     * Null means the audit flag has not been read yet. The first prefixWithEnv call fills it, and
     * later calls reuse that value without asking ServerAddressManager again.
     */
    private static Boolean auditMode = null;

    // 按构建类型给值加上环境前缀
    public static String prefixWithEnv(String value) {
        if (auditMode == null) {
            auditMode = ServerAddressManager.getInstance().isAuditChannel();
        }

        String prefix = "";
        // The switch is on the constant "release", so only the release case runs and the prefix is
        // "audit" or "prod". For example, value "abc" with the audit flag false gives "prod_abc".
        switch ("release") {
            case "debug":
                prefix = "dev";
                break;

            case "beta":
                prefix = "beta";
                break;

            case "release":
                prefix = auditMode ? "audit" : "prod";
                break;

            default:
                break;
        }

        return prefix + "_" + value;
    }

    public static String stripEnvPrefix(String channel) {
        // Splits on every underscore and strips the prefix only when exactly two tokens result.
        // "prod_abc" gives "abc", while "prod_a_b" yields three tokens and comes back unchanged,
        // as does a name with no underscore. The channel must not be null.
        String[] tokens = channel.split("_");
        if (tokens.length == 2) {
            return tokens[1];
        }

        return channel;
    }

    public static String[][] getReportReasonsDefault() {
        // Each row pairs a display label with a reason code string. Every table ends with code
        // "99", and a new array is returned on each call.
        return new String[][] {
                {"段子或无意义的评论", "9"},
                {"恶意攻击谩骂", "1"},
                {"广告骚扰", "2"},
                {"抄袭侵权", "7"},
                {"色情暴力", "5"},
                {"政治敏感", "6"},
                {"其他", "99"},
        };
    }

    public static String[][] getReportReasonsWithGambling() {
        return new String[][] {
                {"恶意攻击谩骂", "1"},
                {"广告骚扰", "2"},
                {"抄袭侵权", "7"},
                {"恶意挂机", "4"},
                {"色情暴力", "5"},
                {"政治敏感", "6"},
                {"赌博", "8"},
                {"其他", "99"},
        };
    }

    public static String[][] getReportReasonsSevere() {
        return new String[][] {
                {"辱骂/刷屏/暴力", "10"},
                {"乱用权限/人齐不开局", "11"},
                {"作弊刷分/恶意挂机", "12"},
                {"涉黄/涉赌", "13"},
                {"违反法律法规", "14"},
                {"其他", "99"},
        };
    }

    public static String[][] getReportReasonsGame() {
        return new String[][] {
                {"恶意攻击谩骂", "1"},
                {"广告骚扰", "2"},
                {"游戏作弊", "3"},
                {"恶意挂机", "4"},
                {"色情暴力", "5"},
                {"政治敏感", "6"},
                {"其他", "99"},
        };
    }

    public static String[][] getReportReasonsShort() {
        return new String[][] {
                {"恶意攻击谩骂", "1"},
                {"广告骚扰", "2"},
                {"色情暴力", "5"},
                {"政治敏感", "6"},
                {"其他", "99"},
        };
    }
}
