package com.zenmelin.lrs.module.login.contract;

import com.zenmelin.lrs.base.mvp.BaseView;

/**
 * The phone sign-in screen: the code request and the sign-in report back here.
 */
public interface LoginContract {

    interface View extends BaseView {

        void onCodeSent(boolean success, String message);

        void onLoginResult(boolean success, String message);

        void showNotice(String message);
    }
}
