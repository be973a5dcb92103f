/*
 * Callback that receives the SDK's initialization result as a code and a description.
 */
package com.zenmelin.lrs.manager.c;

public interface InitCallback {

    void onInit(int code, String desc);

}
