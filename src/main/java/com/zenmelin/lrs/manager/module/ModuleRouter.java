package com.zenmelin.lrs.manager.module;

import android.os.Handler;

import com.zenmelin.lrs.manager.music.MusicManager;

/**
 * Ties a screen to the game sounds: the screen's handler gets message 29919 once MusicManager has
 * released the sound archive, and the screen's sounds stay active until the screen pauses.
 */
public class ModuleRouter {

    private static final ModuleRouter INSTANCE = new ModuleRouter();

    private boolean initialized;

    private boolean active;

    public static ModuleRouter getInstance() {
        return INSTANCE;
    }

    public void addHandler(Handler handler) {
        MusicManager.getInstance().setHandler(handler);
        initialized = true;
        active = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isActive() {
        return active;
    }

    public void deactivate() {
        active = false;
    }
}
