package com.zenmelin.lrs;

/**
 * Static access to the application for the views that show server time.
 */
public final class AppControllerHandler {

    private AppControllerHandler() {
    }

    public static AppController get() {
        return AppController.get();
    }
}
