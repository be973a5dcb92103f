/*
 * Callback that receives the SDK's login result; UnionSdkManager passes user details only for code
 * 4.
 */
package com.zenmelin.lrs.manager.c;

public interface LoginCallback {

    void onLogin(int code, String desc, SdkUserInfo userInfo);

}
