package com.zenmelin.lrs;

import android.content.Context;

/**
 * Static access to the application for code that has no context of its own.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static AppController getAppController() {
        return AppController.get();
    }

    public static Context getContext() {
        return AppController.getContext();
    }
}
