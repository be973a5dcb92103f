/*
 * Holds the outcome of a login. Each constructor fills only one group of fields, so a result
 * carries either an error code with its message, the SDK user details, or a login request body,
 * and the other fields keep their defaults.
 */
package com.zenmelin.lrs.manager.c;

import com.zenmelin.lrs.http.body.LoginBody;

public class LoginResult {

    public LoginBody loginBody;

    public SdkUserInfo userInfo;

    public int code;

    public String desc;

    public LoginResult(int code, String message) {
        this.code = code;
        this.desc = message;
    }

    public LoginResult(SdkUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public LoginResult(LoginBody loginBody) {
        this.loginBody = loginBody;
    }

    public static LoginBody createBody() {
        return new LoginBody();
    }

}
