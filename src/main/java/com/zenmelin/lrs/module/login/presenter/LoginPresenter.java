package com.zenmelin.lrs.module.login.presenter;

import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.module.login.contract.LoginContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Phone sign-in. The session kept from the last sign-in is the auto sign-in: the screen checks it
 * once checkAutoLogin calls back. The API of this version serves no text-message codes (its
 * sign-in goes through the channel's account), so a code request or a phone sign-in fails with that
 * reason.
 */
public class LoginPresenter implements BasePresenter {

    public interface LoginCallback {
        void onResult();
    }

    private static final String NO_PHONE_LOGIN = "暂不支持手机号登录";

    private LoginContract.View view;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    public void checkAutoLogin(LoginCallback callback) {
        callback.onResult();
    }

    public void requestCode(String phone) {
        if (view != null) {
            view.onCodeSent(false, NO_PHONE_LOGIN);
        }
    }

    public void login(String code, String phone) {
        if (view != null) {
            view.onLoginResult(false, NO_PHONE_LOGIN);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        disposables.clear();
        view = null;
    }

    @Override
    public void attach(Disposable disposable) {
        disposables.add(disposable);
    }
}
