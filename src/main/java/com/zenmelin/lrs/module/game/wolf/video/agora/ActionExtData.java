package com.zenmelin.lrs.module.game.wolf.video.agora;

import com.zenmelin.wolf.common.util.AppLogger;

/**
 * Reports the result code of an engine call: 0 is success, anything else the failure text with
 * the code. CallResultNotifier turns the report on.
 */
class ActionExtData {

    static void handleResult(int code, String success, String failure) {
        if (CallResultNotifier.isEnabled()) {
            AppLogger.logTagged("Agora", code == 0 ? success : failure + "[" + code + "]");
        }
    }
}
