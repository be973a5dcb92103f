/*
 * Receives responses MessageHandler dispatches; thrown exceptions are caught by MessageHandler.
 */
package com.zenmelin.lrs.http;

import com.zenmelin.wolf.common.protocol.Resp;

public interface ResponseCallback {

    void onResponse(int pNum, Resp.SResponse response) throws Exception;

}
