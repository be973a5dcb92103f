/*
 * Callback that receives the SDK's payment result as a code and a description.
 */
package com.zenmelin.lrs.manager.c;

public interface PayCallback {

    void onPay(int code, String desc);

}
