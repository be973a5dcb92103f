/*
 * Process-wide helper that vibrates the device for 200 ms, gated by the static enabled switch,
 * which starts false. init must run while enabled is true to fetch the Vibrator. If init runs
 * while disabled, vibrate stays a no-op until init is called again.
 */
package com.zenmelin.lrs.module.game.wolf.base.helper;

import android.content.Context;
import android.os.Vibrator;

public class ActionTimer {

    private static ActionTimer instance;
    public static boolean enabled = Boolean.FALSE;

    private Vibrator vibrator;
    /**
     * -1 means not yet checked, 0 means no vibrator hardware, and 1 means hardware is present.
     */
    private int vibratorState = -1;

    private ActionTimer() {
    }

    public static ActionTimer getInstance() {
        if (instance == null) {
            instance = new ActionTimer();
        }
        return instance;
    }

    public void init(Context context) {
        if (enabled) {
            if (vibrator == null) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibratorState = vibrator.hasVibrator() ? 1 : 0;
                }
            }
        }
    }

    public void vibrate() {
        if (enabled && vibrator != null && vibratorState > 0) {
            vibrator.vibrate(200);
        }
    }

    public static void vibrateNow() {
        ActionTimer.getInstance().vibrate();
    }
}
