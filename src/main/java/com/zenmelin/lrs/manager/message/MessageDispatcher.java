package com.zenmelin.lrs.manager.message;

import com.zenmelin.lrs.module.game.GameSoundManager;

/**
 * Handles message 29919 (the sound archive is released) for the sign-in and main screens: the
 * game sounds can play from then on.
 */
public class MessageDispatcher {

    public static void handleLoginMessage() {
        GameSoundManager.setMusicEnabled(true);
    }

    public static void handleMainMessage() {
        GameSoundManager.setMusicEnabled(true);
    }
}
