/*
 * Logs the board text and a countdown in seconds for a game action. The static block forces debug
 * off, so printBoard writes nothing unless that flag is changed.
 */
package com.zenmelin.lrs.module.game.wolf.base.helper;

import android.util.Log;

import com.zenmelin.lrs.AppController;
import com.zenmelin.wolf.common.protocol.Game;

public class BoardHelper {

    private static boolean debug = Boolean.TRUE;
    static {
        debug = false;
    }

    public static void printBoard(Game.SGameAction action) {
        if (debug) {
            String name = action.getActionType().name();
            String board = action.getBoard();
            // Divides the remaining milliseconds by 1000 and adds one: 4500 ms left gives 5, and 0
            // ms gives 1.
            long countdown = (action.getEndTime() - AppController.get().getSystemCurrentTime()) / 1000 + 1;
            Log.d("Board", "print board message called with: action = [" + name + "] , board = [" + board + "] ,countdown = [" + countdown + "]");
        }
    }
}
