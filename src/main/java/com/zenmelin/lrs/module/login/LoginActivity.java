/*
 * Drives the phone-and-SMS-code sign-in screen. After a one-second logo fade it either asks
 * LoginPresenter for an auto-login check, when opened from the splash screen, and jumps to
 * MainActivity if the session is logged in, or reveals the login button and slides the input panel
 * up. The panel's listener validates the number, shows a spinner and asks the presenter for a
 * code; the answer arrives in onCodeSent, which starts a 60-second countdown kept in
 * countdownDisposable so a new request, a notice dialog or destruction can cancel it. Login also
 * goes through the presenter and returns through onLoginResult. The panel counts as shown when its
 * translationY is 0 and hidden when shifted down by its own height.
 */
package com.zenmelin.lrs.module.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.gyf.immersionbar.ImmersionBar;
import com.zenmelin.lrs.base.BaseMvpActivity;
import com.zenmelin.lrs.base.mvp.BasePresenter;
import com.zenmelin.lrs.event.ForbidEvent;
import com.zenmelin.lrs.manager.AppConfig;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.manager.message.MessageDispatcher;
import com.zenmelin.lrs.manager.module.ModuleRouter;
import com.zenmelin.lrs.module.basic.WebViewActivity;
import com.zenmelin.lrs.module.login.contract.LoginContract;
import com.zenmelin.lrs.module.login.presenter.LoginPresenter;
import com.zenmelin.lrs.module.main.MainActivity;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ClientExit;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.lrs.util.RequestThrottle;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.lrs.widget.LoginInputView;
import com.zenmelin.wolf.common.ResourceUtil;
import com.zenmelin.wolf.common.util.NetworkUtils;
import com.zenmelin.wolf.common.util.PhoneUtil;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity implements LoginContract.View {
    public static String TAG = LoginActivity.class.getSimpleName();
    /**
     * Holds the subscription of the running code countdown; it is created in initData, so
     * startCountdown, onCodeSent and showNotice depend on initData having run, and clearing it
     * stops the ticks.
     */
    private CompositeDisposable countdownDisposable;
    /**
     * Becomes true only in showLoginForm; until then onBackPressed ignores the back key entirely.
     */
    private boolean initialized;
    /**
     * Chooses between running the auto-login check and showing the form directly.
     */
    private boolean fromSplash;
    private View.OnClickListener rootClickListener;

    // view
    private LoginInputView inputView;
    private View rootView;
    private View loginButton;
    private View logoView;
    /**
     * Number to which the last code was sent successfully; set in onCodeSent and used both for the
     * login request and for the same-number shortcut in onPhoneNextClick.
     */
    private String phone;

    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        return createLoginPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent so the layout can draw beneath it.
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected boolean initWindow(Bundle savedInstanceState) {
        super.initWindow(savedInstanceState);

        Intent intent = getIntent();
        // A launch that only brought an existing task to the front closes this instance and
        // returns false instead of true; a tablet device below is handled the same way after a
        // toast.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return false;
        }
        if (ClientExit.isTablet(activity)) {
            showToast("暂不支持平板使用");
            finish();
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return ResourceUtil.getLayout("activity_login");
    }

    @NonNull
    public LoginPresenter createLoginPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void handleIntent(Intent intent, Bundle savedInstanceState) {
        super.handleIntent(intent, savedInstanceState);
        if (intent != null) {
            // An absent extra defaults to true, so an intent without it runs the auto-login check.
            fromSplash = intent.getBooleanExtra("splash", true);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        inputView = (LoginInputView) findViewById(ResourceUtil.getId("loginInputView"));
        rootView = findViewById(ResourceUtil.getId("rootView"));
        loginButton = findViewById(ResourceUtil.getId("btn_login"));
        logoView = findViewById(ResourceUtil.getId("iv_logo"));

        // Only the span for the protocol words is clickable, and it opens the protocol page built
        // from the server address; the LinkMovementMethod set next is what lets the TextView
        // deliver clicks on that span.
        inputView.getPhoneProtocolView().setText(AppUtils.buildClickableText("通过注册我同意用户协议", "用户协议", android.R.color.holo_blue_light, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(activity, "用户协议", ServerAddressManager.getInstance().buildApiUrl("user_protocol.html"));
            }
        }));
        inputView.getPhoneProtocolView().setMovementMethod(LinkMovementMethod.getInstance());

        // Disabled until showLoginForm enables it, so it cannot be tapped during the logo fade or
        // the auto-login check.
        loginButton.setEnabled(false);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClick();
            }
        });
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        initPresenterHook();

        countdownDisposable = new CompositeDisposable();

        // 启动logo动画
        logoView.animate().alpha(1).setDuration(1000).setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The login flow starts only once the one-second fade to full opacity
                        // ends.
                        startLoginFlow();
                    }
                }).start();

        // Hides the panel only when it is fully up; it is attached to rootView at the end of
        // slideInInput and removed in slideOutInput, so background taps during a slide do nothing.
        rootClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputView.getTranslationY() == 0) {
                    slideOutInput();
                }
            }
        };
    }

    // 发起登录流程
    private void startLoginFlow() {
        // 从splash页面进来
        if (fromSplash) {
            // A missing network only raises a toast; the auto-login check still runs.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                showToast(AppConfig.getNoNetworkText());
            }
            ((LoginPresenter) presenter).checkAutoLogin(new LoginPresenter.LoginCallback() {
                @Override
                public void onResult() {
                    // goToMainOrLogin decides from UserSession.isLoggedIn, not from anything
                    // passed to the callback.
                    goToMainOrLogin();
                }
            });
        } else {
            showLoginForm();
        }
    }

    // 登录检查->登录成功->进入主页面
    //             失败->显示登录表单
    private void goToMainOrLogin() {
        if (!UserSession.getInstance().isLoggedIn()) {
            showLoginForm();
        } else {
            MainActivity.start(activity);
            // Finishing keeps the login screen out of the back stack behind MainActivity.
            activity.finish();
        }
    }

    private void initPresenterHook() {
    }

    @SuppressLint("HandlerLeak")
    private void showLoginForm() {
        // Message code 29919 from ModuleRouter is forwarded to
        // MessageDispatcher.handleLoginMessage; a new handler is built and registered each time
        // this method runs.
        Handler hookHandler1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 29919:
                        MessageDispatcher.handleLoginMessage();
                        break;
                }
            }
        };
        ModuleRouter.getInstance().addHandler(hookHandler1);
        // The session is refreshed and the home socket connected before the form becomes usable,
        // and setting initialized here is what lets back presses start acting.
        UserSession.getInstance().refresh();
        SocketManager.connectHome(activity);
        initialized = true;
        loginButton.setEnabled(true);
        // The button fades in over 300 ms, and the input panel slides up only after that fade
        // ends.
        loginButton.animate().alpha(1).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                slideInInput();
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initListeners() {
        inputView.setOnLoginInputListener(new LoginInputView.LoginInputListener() {
            @Override
            public void onPhoneNextClick(View view) {
                // Checks run in order: network, phone format, request throttle, then whether a
                // code was already sent to this same number; only the last branch starts the
                // spinner and asks for a new code. For example, after a successful send, pressing
                // next again with the unchanged number just calls setInputType(1), the same call
                // made after a successful send, and sends nothing.
                if (!NetworkUtils.isNetworkAvailable(activity)) {
                    showToast(AppConfig.getNoNetworkText());
                    return;
                }

                if (!PhoneUtil.isPhoneNumber(inputView.getPhone())) {
                    showToast("请输入正确的手机号码");
                } else if (RequestThrottle.isTooFrequent()) {
                    showToast("请求过于频繁，稍后再试");
                } else if (phone != null && phone.equals(inputView.getPhone())) {
                    inputView.setInputType(1);
                } else {
                    startCountdown();
                    requestLoginCode();
                }

            }

            @Override
            public void onCodeNextClick(View view) {
                // Requests a code again for the number now typed, without the network, format or
                // throttle checks used on the phone step.
                startCountdown();
                requestLoginCode();
            }

            @Override
            public void onPhoneTextValidChanged(boolean enable) {
                inputView.setPhoneNextViewEnable(enable);
            }

            @Override
            public void onInputCompleted() {
                String smsCode = inputView.getCodeText();
                // Uses the number the last code went to, not the text now in the field.
                String phone = LoginActivity.this.phone;
                if (!NetworkUtils.isNetworkAvailable(inputView.getContext())) {
                    showToast(AppConfig.getNoNetworkText());
                    inputView.reset();
                    return;
                }
                // Needs at least 4 code characters and 11 phone characters; a 3-character code,
                // for instance, only shows the check-input toast and sends no request.
                if (smsCode.length() < 4 || phone.length() < 11) {
                    showToast("请检查你的输入是否正确");
                } else {
                    // The loading dialog stays up until onLoginResult hides it.
                    showLoading("正在登录...");
                    ((LoginPresenter) presenter).login(smsCode, phone);
                }
            }
        });
    }

    /**
     * 显示验证码请求中的加载状态
     */
    public void startCountdown() {
        // Cancels any countdown still running, swaps the next button for the spinner and resets
        // the wait progress to 0; the real 60-second countdown starts only in onCodeSent after a
        // successful send.
        countdownDisposable.clear();
        inputView.getPhoneNextView().setVisibility(View.GONE);
        inputView.getCodeLoadingView().setVisibility(View.VISIBLE);
        inputView.getCodeLoadingView().start();
        inputView.setWaitProgress(0);
    }

    private void requestLoginCode() {
        ((LoginPresenter) presenter).requestCode(inputView.getPhone());
    }

    @Override
    public void onBackPressed() {
        // After the form is shown, a press with the panel up only hides it. With the panel down,
        // two presses within 2000 ms send the task to the background rather than finishing the
        // activity: presses at 0 and 1500 ms leave, while presses at 0 and 2500 ms show the hint
        // twice.
        if (initialized) {
            if (inputView.getTranslationY() == 0) {
                slideOutInput();
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtil.show("再按一次退出游戏");
                    lastBackPressTime = System.currentTimeMillis();
                } else {
                    moveTaskToBack(true);
                    Analytics.onActivityPause(this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onActivityResume(this);
        if (ModuleRouter.getInstance().isInitialized()) {
        }
    }

    @Override
    protected void onPause() {
        // Deactivates the module router whenever this screen leaves the foreground, before the
        // base pause runs.
        if (ModuleRouter.getInstance().isActive()) {
            ModuleRouter.getInstance().deactivate();
        }
        super.onPause();
    }

    @Override
    public void onCodeSent(boolean success, String message) {
        // The next button returns and the spinner stops in both outcomes.
        inputView.getPhoneNextView().setVisibility(View.VISIBLE);
        inputView.getCodeLoadingView().cancelAnimators();
        inputView.getCodeLoadingView().setVisibility(View.INVISIBLE);
        if (success) {
            // Only a successful send records the number, which the login request and the
            // same-number shortcut then rely on.
            phone = inputView.getPhone();
            inputView.setInputType(1);
            inputView.getCodeTipView().setText(String.format("%s%s", "验证码已经发送至 ", inputView.getPhoneText()));
            {
                // The subscription is added to countdownDisposable in onSubscribe, so a later
                // startCountdown, showNotice or onDestroy can stop it. Each emitted value v sets
                // the wait progress to 60 - v, so v = 45 gives 15, and completion ends the
                // counting-down state.
                AppUtils.countdownSeconds(60).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        inputView.setCountingDown(true);
                    }
                }).subscribe(new Observer() {
                    @Override
                    public void onNext(Object value) {
                        onTick((Integer) value);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable.add(d);
                    }
                    public void onTick(Integer integer) {
                        inputView.setWaitProgress(60 - integer);
                    }
                    @Override
                    public void onError(Throwable e) {}
                    @Override
                    public void onComplete() {
                        inputView.setCountingDown(false);
                    }
                });
            }
        } else {
            // On failure any countdown is cancelled and the message is shown as a toast.
            inputView.setCountingDown(false);
            countdownDisposable.clear();
            showToast(message);
        }
    }
    @Override
    public void onLoginResult(boolean success, String message) {
        hideLoading();
        // The panel is reset whether or not login succeeded; success opens MainActivity and closes
        // this screen.
        inputView.reset();
        if (!success) {
            showToast(message);
        } else {
            MainActivity.start(activity);
            finish();
        }
        // Attaches the same click behaviour that initToolbar set.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoginButtonClick();
            }
        });
    }
    protected boolean isTranslucent() {
        return true;
    }

    @Override
    public void showNotice(String message) {
        DialogUtils.showSingleButtonDialog(this, "公告", message, "知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Besides the dialog, returns the panel to its idle state and cancels any countdown, as a
        // failed send does.
        inputView.getPhoneNextView().setVisibility(View.VISIBLE);
        inputView.getCodeLoadingView().cancelAnimators();
        inputView.getCodeLoadingView().setVisibility(View.INVISIBLE);
        inputView.setCountingDown(false);
        countdownDisposable.clear();
    }

    @Override
    protected void onDestroy() {
        // Guards against initData never having created the container.
        if (countdownDisposable != null) {
            countdownDisposable.clear();
        }
        super.onDestroy();
    }

    public void onLoginButtonClick() {
        slideInInput();
    }

    private void slideInInput() {
        // Cancelling first stops a running slide-out so the two animations don't both drive
        // translationY; the background tap listener is attached only once the panel is fully up.
        inputView.animate().cancel();
        inputView.animate().translationY(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setOnClickListener(rootClickListener);
            }
        }).start();
    }

    private void slideOutInput() {
        // The root listener is detached before the panel slides down by its own height, so
        // background taps do nothing while it is hidden.
        rootView.setOnClickListener(null);
        rootView.setClickable(false);
        inputView.animate().cancel();
        inputView.animate().translationY(inputView.getHeight()).setDuration(300).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onForbidEvent(ForbidEvent event) {
        showNotice(event.message);
        EventBus.getDefault().removeStickyEvent(event);
    }
}
