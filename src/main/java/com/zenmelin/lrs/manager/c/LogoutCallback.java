/*
 * Callback that receives the SDK's logout result as a code and a description.
 */
package com.zenmelin.lrs.manager.c;

public interface LogoutCallback {

    void onLogout(int code, String desc);

}
