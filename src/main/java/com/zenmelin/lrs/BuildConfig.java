package com.zenmelin.lrs;

/**
 * Constants of this build, as the Android build would generate them: a release build.
 */
public final class BuildConfig {

    public static final String BUILD_TYPE = "release";

    private BuildConfig() {
    }
}
