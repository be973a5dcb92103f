/*
 * Receives a validated-login protocol reply, plus separate success and failure signals.
 */
package com.zenmelin.lrs.http.support;

import com.zenmelin.wolf.common.protocol.Auth;

public interface LoginCallback {

    void onLoginValidated(Auth.SValidateLogin resp);

    void onSuccess();

    void onFailure();
}
