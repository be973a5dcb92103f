/*
 * Callback that receives the SDK's exit-game result as a code and a description.
 */
package com.zenmelin.lrs.manager.c;

public interface ExitCallback {

    void onExit(int code, String desc);

}
