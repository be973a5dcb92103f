/*
 * Owns one AgoraEngineThread, created on first demand. init builds it from the application
 * context, starts it and calls waitUntilReady. getPlayer calls init with AppController's context
 * if nothing was set up yet.
 */
package com.zenmelin.lrs.manager;

import android.content.Context;

import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.module.game.wolf.video.agora.AgoraEngineThread;

public class VideoPlayerManager {

    private VideoPlayerManager() {
    }

    private static volatile VideoPlayerManager instance;

    public static VideoPlayerManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayerManager.class) {
                if (instance == null) {
                    instance = new VideoPlayerManager();
                }
            }
        }
        return instance;
    }

    private AgoraEngineThread player;

    /**
     * Synchronized and guarded by the null check, so repeated or concurrent calls create and start
     * only one thread.
     */
    public synchronized void init(Context context) {
        if (player == null) {
            player = new AgoraEngineThread(context.getApplicationContext());
            player.start();
            player.waitUntilReady();
        }
    }

    public synchronized AgoraEngineThread getPlayer() {
        if (player == null) {
            init(AppController.getContext());
        }
        return player;
    }
}
