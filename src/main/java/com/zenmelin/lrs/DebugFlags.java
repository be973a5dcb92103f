package com.zenmelin.lrs;

/**
 * Debug switches, on only in a debug build.
 */
public final class DebugFlags {

    public static final Boolean DEBUG = "debug".equals(BuildConfig.BUILD_TYPE);

    private DebugFlags() {
    }
}
