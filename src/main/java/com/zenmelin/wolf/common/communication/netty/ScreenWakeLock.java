package com.zenmelin.wolf.common.communication.netty;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;

/**
 * Partial wake lock with a timed release posted to the main looper. It is not reference counted,
 * so one release frees it however many times it was acquired. The socket threads acquire it while
 * the main looper releases it, so acquire and release don't run at once.
 */
public class ScreenWakeLock {
    private PowerManager.WakeLock wakeLock = null;
    private Handler handler = null;
    private Runnable releaseTask = new Runnable() {
        @Override
        public void run() {
            releaseLock();
        }
    };

    public ScreenWakeLock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(android.content.Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wy:LRS.WakerLock");
        wakeLock.setReferenceCounted(false);
        handler = new Handler(context.getMainLooper());
    }

    /**
     * Releases the lock if the owner is collected while it is still held.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        releaseLock();
    }

    /**
     * Acquire the wake lock for some duration, release it later
     *
     * @param duration the duration to hold wake lock
     */
    public void acquireFor(long duration) {
        // acquireLock first drops any pending release, so repeated calls move the release to the
        // latest deadline.
        acquireLock();
        handler.postDelayed(releaseTask, duration);
    }

    /**
     * Acquire wake lock, call this pair with releaseLock()
     */
    public synchronized void acquireLock() {
        handler.removeCallbacks(releaseTask);
        wakeLock.acquire();
    }

    /**
     * Release wake lock
     */
    public synchronized void releaseLock() {
        handler.removeCallbacks(releaseTask);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
