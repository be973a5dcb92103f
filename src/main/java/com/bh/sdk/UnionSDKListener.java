package com.bh.sdk;

/**
 * The game's receiver of every union SDK result.
 */
public interface UnionSDKListener {

    /** 1 when the channel SDK is ready, 2 when its init failed. */
    void LTUnionSDKInitCallBack(int code, String msg);

    /** 4 signed in (entity set), 5 failed, 6 cancelled. */
    void LTUnionSDKLoginCallBack(int code, String msg, LTEntity entity);

    void LTUnionSDKPayCallBack(int code, String msg);

    void LTUnionSDKLogoutCallBack(int code, String msg);

    void LTUnionSDKExitgameCallBack(int code, String msg);
}
