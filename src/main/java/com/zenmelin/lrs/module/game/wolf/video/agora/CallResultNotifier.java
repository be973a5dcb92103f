package com.zenmelin.lrs.module.game.wolf.video.agora;

/**
 * Whether the video engine's call results are reported (debug builds with a signed-in user).
 */
public class CallResultNotifier {

    private static volatile boolean enabled;

    public static void notifyCallResult(boolean enabled) {
        CallResultNotifier.enabled = enabled;
    }

    static boolean isEnabled() {
        return enabled;
    }
}
