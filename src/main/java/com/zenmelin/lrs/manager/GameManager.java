package com.zenmelin.lrs.manager;

import android.os.Handler;
import android.os.Looper;

import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.util.AppUtils;

/**
 * The app as a game: whether a game is running, pausing its sounds while the home screen is away,
 * and leaving it.
 */
public class GameManager {

    private static final GameManager instance = new GameManager();

    public static GameManager getInstance() {
        return instance;
    }

    private GameManager() {
    }

    public boolean isInGame() {
        return GameState.getInstance().isRunning();
    }

    public void suspend() {
        GameSoundManager.stopSound();
    }

    /**
     * Closes the app, after the given delay in ms.
     */
    public void exitGame(long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.exitApp();
            }
        }, delay);
    }
}
