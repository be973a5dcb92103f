package com.zenmelin.lrs.manager;

/**
 * The app's activity stack under the name the Kotlin callers use: it is {@link ActivityStack}.
 */
public class ActivityManager {

    public static ActivityStack get() {
        return ActivityStack.getInstance();
    }
}
