/*
 * Wraps a singleton union SDK for login, payment, role reporting and exit, and fans its single
 * listener out to lists of registered callbacks. The constructor decides once whether the SDK is
 * enabled and registers the listener, which updates the initialized flag and calls the callbacks
 * in the matching list. initSdk and login turn one SDK call into an RxJava Flowable by adding a
 * temporary callback before they call the SDK. recharge first fetches the client IP from the app
 * server, puts it into the product and then starts the SDK payment on the main thread. The
 * non-empty forward methods pass Android activity and lifecycle events to the SDK only when it is
 * enabled.
 */
package com.zenmelin.lrs.manager.c;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;

import com.bh.sdk.Interface.LTUnionSDK;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.UnionSDKListener;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.DebugFlags;
import com.zenmelin.lrs.event.exception.WrappedThrowableException;
import com.zenmelin.lrs.http.ApiClient;
import com.zenmelin.lrs.http.ApiResult;
import com.zenmelin.lrs.http.body.LoginBody;
import com.zenmelin.lrs.http.result.IpInfoResult;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.ServerAddressManager;
import com.zenmelin.lrs.module.basic.bean.ProductInfo;
import com.zenmelin.lrs.module.splash.LauncherActivity;
import com.zenmelin.lrs.util.AnalyticsEvents;
import com.zenmelin.lrs.util.Analytics;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.lrs.util.DeviceInfoUtil;
import com.zenmelin.lrs.util.DialogUtils;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.util.AppLogger;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UnionSdkManager {

    private final String appId = "YOUR_APP_ID";

    private final String channelCode = "2001";

    /**
     * Set to true by the SDK init callback only for code 1, set to false by the exit-game
     * callback, and writable directly through setInitialized.
     */
    private boolean initialized;

    /**
     * Computed once in the constructor. When it is false, the forward methods, attachActivity and
     * reportRole do nothing, and isExitGame returns false.
     */
    private boolean sdkEnabled;

    static final String TAG = UnionSdkManager.class.getSimpleName();

    /**
     * Each callback list is a synchronized wrapper. The add methods ignore null and any callback
     * already present by equals.
     */
    private final List<InitCallback> initCallbacks = Collections.synchronizedList(new ArrayList<InitCallback>());

    private final List<ExitCallback> exitCallbacks = Collections.synchronizedList(new ArrayList<ExitCallback>());

    private final List<LoginCallback> loginCallbacks = Collections.synchronizedList(new ArrayList<LoginCallback>());

    private final List<LogoutCallback> logoutCallbacks = Collections.synchronizedList(new ArrayList<LogoutCallback>());

    private final List<PayCallback> payCallbacks = Collections.synchronizedList(new ArrayList<PayCallback>());

    private ExecutorService executor = null;

    /**
     * Writes the flag directly; the SDK listener overwrites it on the next init or exit-game
     * callback.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    /**
     * Returns false whenever the SDK is disabled; otherwise it returns whatever the SDK reports.
     */
    public boolean isExitGame() {
        return sdkEnabled && LTUnionSDK.getInstance().LTUnionSDKIsLTExitGame();
    }

    /**
     * Each clear method locks the list itself, which is the same lock the synchronized wrapper
     * uses for its own calls.
     */
    public void clearLogoutCallbacks() {
        synchronized (logoutCallbacks) {
            logoutCallbacks.clear();
        }
    }

    public void clearExitCallbacks() {
        synchronized (exitCallbacks) {
            exitCallbacks.clear();
        }
    }

    public void clearInitCallbacks() {
        synchronized (initCallbacks) {
            initCallbacks.clear();
        }
    }

    public void clearLoginCallbacks() {
        synchronized (loginCallbacks) {
            loginCallbacks.clear();
        }
    }

    public void clearPayCallbacks() {
        synchronized (payCallbacks) {
            payCallbacks.clear();
        }
    }

    /**
     * Also removes the temporary callbacks that pending initSdk or login streams depend on, so
     * those streams get no further results.
     */
    public void clearAllCallbacks() {
        clearExitCallbacks();
        clearLogoutCallbacks();
        clearInitCallbacks();
        clearLoginCallbacks();
        clearPayCallbacks();
    }

    // Injects the activity into the SDK's private "context" field via reflection
    public void attachActivity(FragmentActivity activity) {
        // Exceptions such as a missing field are printed and swallowed, and the SDK's context is
        // left unchanged.
        if ( sdkEnabled ) {
            try {
                LTUnionSDK sdk = LTUnionSDK.getInstance();
                Field field = sdk.getClass().getDeclaredField("context");
                field.setAccessible(true);
                field.set(sdk, activity);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization guarantees this happens once, even across threads.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        static final UnionSdkManager INSTANCE = new UnionSdkManager();
    }

    public static UnionSdkManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Runs once per process, so sdkEnabled reflects the channel and environment at the first
     * getInstance call.
     */
    private UnionSdkManager() {
        executor = Executors.newCachedThreadPool();
        sdkEnabled = ChannelUtil.isNotDy() && !AppController.get().isLocalEnv();
        // The listener is registered even when sdkEnabled is false.
        registerSdkListener();
    }

    /**
     * Registers one listener for the whole process. Each SDK callback logs, then calls the
     * registered callbacks of its kind inside a single try, so an exception from one callback is
     * printed and the rest of that list is skipped.
     */
    private void registerSdkListener() {
        LTUnionSDK.getInstance().LTUnionSDKListener(new UnionSDKListener() {
            @Override
            public void LTUnionSDKInitCallBack(int code, String desc) {
                System.out.println("ZenmeLinSDK.LTUnionSDKInitCallBack code=" + code + " desc=" + desc);
                // Any code other than 1 marks the manager as not initialized, even after an
                // earlier success.
                initialized = code == 1;
                try {
                    for (InitCallback callback : initCallbacks) {
                        callback.onInit(code, desc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LTUnionSDKLoginCallBack(int code, String desc, LTEntity ltEntity) {
                try {
                    SdkUserInfo userInfo = null;
                    // Code 4 is the success code here; user details are built only then, and all
                    // other codes pass a null userInfo.
                    if (code == 4) {
                        userInfo = toUserInfo(ltEntity);
                    }
                    System.out.println("ZenmeLinSDK.LTUnionSDKLoginCallBack code=" + code + " desc=" + desc);
                    // Iterates over a copy because login stream callbacks remove themselves from
                    // loginCallbacks inside onLogin, and removing during direct iteration could
                    // throw ConcurrentModificationException.
                    for (LoginCallback callback : new ArrayList<>(loginCallbacks)) {
                        callback.onLogin(code, desc, userInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LTUnionSDKPayCallBack(int code, String s1) {
                try {
                    System.out.println("ZenmeLinSDK.LTUnionSDKPayCallBack code=" + code + " desc=" + s1);
                    for (PayCallback callback : payCallbacks) {
                        callback.onPay(code, s1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LTUnionSDKLogoutCallBack(int code, String desc) {
                try {
                    System.out.println("ZenmeLinSDK.LTUnionSDKLogoutCallBack code=" + code + " desc=" + desc);
                    for (LogoutCallback callback : logoutCallbacks) {
                        callback.onLogout(code, desc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LTUnionSDKExitgameCallBack(int code, String desc) {
                // Cleared before the callbacks run, so isInitialized returns false inside onExit
                // whatever the code is.
                initialized = false;
                try {
                    System.out.println("ZenmeLinSDK.LTUnionSDKExitgameCallBack code=" + code + " desc=" + desc);
                    for (ExitCallback callback : exitCallbacks) {
                        callback.onExit(code, desc);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the channel from UnionSDKInterface and does not consult sdkEnabled.
     */
    public static String getCurrentChannel() {
        return UnionSDKInterface.getInstance().getCurrChannel();
    }

    /**
     * Returns a cold Flowable: nothing happens until subscription, and each subscription adds its
     * own callback and calls the SDK init again. Code 1 emits one InitResult and completes; any
     * other code ends the stream with an SdkInitException that holds that code.
     */
    public Flowable<InitResult> initSdk(final Activity activity) {
        AppLogger.logTagged(TAG, "long tu sdk sdk init start");
        return Flowable.create(
                new FlowableOnSubscribe<InitResult>() {
                    @Override
                    public void subscribe(final FlowableEmitter<InitResult> emitter) throws Exception {
                        final InitCallback initCallback = new InitCallback() {
                            @Override
                            public void onInit(int code, String desc) {
                                // After the first terminal event, or after cancellation,
                                // isCancelled is true, so later SDK init results are ignored.
                                if (!emitter.isCancelled()) {
                                    if (code == 1) {
                                        emitter.onNext(new InitResult());
                                        emitter.onComplete();
                                        UnionSdkManager.this.registerInitCallback(this);
                                        AppLogger.logTagged(TAG, "long tu sdk init success with message：" + desc);
                                        AnalyticsEvents.trackEvent("login_lt_init_complete");
                                    } else {
                                        AnalyticsEvents.trackEvent("login_lt_init_error", "error:" + desc);
                                        emitter.onError(new SdkInitException(code, desc));
                                        UnionSdkManager.this.registerInitCallback(this);
                                        AppLogger.logTagged(TAG, "long tu sdk init failed with message" + desc);
                                    }
                                }
                            }
                        };
                        AnalyticsEvents.trackEvent("login_lt_init_start");
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() throws Exception {
                                UnionSdkManager.this.registerInitCallback(initCallback);
                            }
                        });
                        // The callback is added before the SDK call, so a result reported
                        // synchronously inside LTUnionSDKInit still reaches it.
                        UnionSdkManager.this.addInitCallback(initCallback);
                        AppLogger.logTagged(TAG, "zenmelin sdk init start at " + Thread.currentThread().getName());
                        LTUnionSDK.getInstance().LTUnionSDKInit(activity);
                    }
                },
                BackpressureStrategy.LATEST);
    }

    /**
     * Returns a cold Flowable that shows the SDK login view once per subscription. Code 4 emits a
     * LoginResult with user details, then completes and unregisters. Code 6 only unregisters, so
     * the stream neither emits nor terminates. Any other code emits a LoginResult with the code
     * and desc and leaves the stream open for further results.
     */
    public Flowable<LoginResult> login(final Activity activity) {
        return Flowable.create(
                new FlowableOnSubscribe<LoginResult>() {
                    @Override
                    public void subscribe(final FlowableEmitter<LoginResult> emitter) throws Exception {
                        final LoginCallback loginCallback = new LoginCallback() {
                            @Override
                            public void onLogin(int code, String desc, SdkUserInfo userInfo) {
                                if (!emitter.isCancelled()) {
                                    if (code == 4) {
                                        AppLogger.logTagged(TAG, "long tu sdk login success with message:" + desc);
                                        AnalyticsEvents.trackEvent("login_lt_login_complete");
                                        emitter.onNext(new LoginResult(userInfo));
                                        emitter.onComplete();
                                        // Unregistering after onComplete keeps a finished stream
                                        // out of later login fan-outs.
                                        UnionSdkManager.this.removeLoginCallback(this);
                                    } else if (code == 6) {
                                        AppLogger.logTagged(TAG, "long tu sdk login cancel with message:" + desc);
                                        UnionSdkManager.this.removeLoginCallback(this);
                                    } else {
                                        AppLogger.logTagged(TAG, "long tu sdk login failed with message:" + desc);
                                        AnalyticsEvents.trackEvent("login_lt_login_error", "error:" + desc);
                                        emitter.onNext(new LoginResult(code, desc));
                                    }
                                }
                            }
                        };
                        // Disposal or cancellation unregisters the callback, so a late SDK result
                        // does not reach a subscriber that has gone.
                        emitter.setCancellable(new Cancellable() {
                            @Override
                            public void cancel() throws Exception {
                                UnionSdkManager.this.removeLoginCallback(loginCallback);
                            }
                        });
                        // Registration comes before startLogin, so a result reported during the
                        // SDK call is not lost.
                        UnionSdkManager.this.addLoginCallback(loginCallback);
                        AppLogger.logTagged(TAG, "zenmelin sdk login start at " + Thread.currentThread().getName());
                        UnionSdkManager.this.startLogin(activity);
                    }
                },
                BackpressureStrategy.LATEST);
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void addInitCallback(InitCallback callback) {
        if (callback != null && !initCallbacks.contains(callback)) {
            initCallbacks.add(callback);
        }
    }

    public void addLoginCallback(LoginCallback callback) {
        if (callback != null && !loginCallbacks.contains(callback)) {
            loginCallbacks.add(callback);
        }
    }

    public void addLogoutCallback(LogoutCallback callback) {
        if (callback != null && !logoutCallbacks.contains(callback)) {
            logoutCallbacks.add(callback);
        }
    }

    public void addPayCallback(PayCallback callback) {
        if (callback != null && !payCallbacks.contains(callback)) {
            payCallbacks.add(callback);
        }
    }

    public void addExitCallback(ExitCallback callback) {
        if (callback != null && !exitCallbacks.contains(callback)) {
            exitCallbacks.add(callback);
        }
    }

    /**
     * Behaves like addInitCallback: null and duplicates are ignored.
     */
    public void registerInitCallback(InitCallback callback) {
        if (callback != null && !initCallbacks.contains(callback)) {
            initCallbacks.add(callback);
        }
    }

    /**
     * Removes the first equal entry; a callback that is not present is ignored.
     */
    public void removeLoginCallback(LoginCallback callback) {
        if (callback != null) {
            loginCallbacks.remove(callback);
        }
    }

    public void removeLogoutCallback(LogoutCallback callback) {
        if (callback != null) {
            logoutCallbacks.remove(callback);
        }
    }

    public void removePayCallback(PayCallback callback) {
        if (callback != null) {
            payCallbacks.remove(callback);
        }
    }

    /**
     * Always tracks the start event before it shows the SDK login view; results arrive later
     * through LTUnionSDKLoginCallBack.
     */
    public void startLogin(Activity activity) {
        AnalyticsEvents.trackEvent("login_lt_login_start");
        LTUnionSDK.getInstance().LTUnionSDKShowLoginView(activity);
    }

    /**
     * Falls back to the launcher activity when the activity stack has no top activity.
     */
    private Activity getTopActivity() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            activity = LauncherActivity.Companion.getActivity();
        }
        return activity;
    }

    /**
     * Passes the role info straight to the SDK without checking sdkEnabled; reportRole does that
     * check before it calls here.
     */
    public void submitRoleInfo(@NonNull RoleInfo info) {
        LTUnionSDK.getInstance().LTUnionSDKRoleInfo(info);
    }

    /**
     * 上报用户角色信息
     *
     * @param sendType 上报类型
     * @param playerId 用户ID
     * @param roleName 角色名称
     */
    public void reportRole(int sendType, String playerId, String roleName, long createTime, long levelTime) {
        // Both time fields receive the formatted createTime, and the server id comes from
        // getServerId.
        if (sdkEnabled) {
            RoleInfo role_info = new RoleInfo();
            role_info.setPlayerid(playerId);
            role_info.setRolename(roleName);
            role_info.setSendtype(String.valueOf(sendType));
            role_info.setServerid(String.valueOf(getServerId()));
            String timeStr = formatTime(createTime);
            role_info.setRoleCreateTime(timeStr); //玩家角色创建时间
            role_info.setRoleLevelMTime(timeStr); //玩家角色最后一次升级时的时间
            submitRoleInfo(role_info);
        }
    }

    // 转为10位的秒级时间戳，过短时使用默认值
    private String formatTime(long time) {
        // Example: 1700000000123 has 13 digits and becomes 1700000000, while 12345 has only 5
        // digits and is replaced by the fixed value. A negative value such as -123456789 is 10
        // characters long and passes through unchanged.
        String timeStr = String.valueOf(time);
        if (timeStr.length() < 10) {
            timeStr = "1524106687";
        }
        if (timeStr.length() > 10) {
            timeStr = timeStr.substring(0, 10);
        }
        return timeStr;
    }

    /**
     * Fetches the client IP, stores it in the product and starts the SDK payment on the main
     * thread; the dialog is dismissed on success and on failure. The subscription is not kept,
     * which is why CheckResult is suppressed, so the request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void recharge(@NonNull final ProductInfo productInfo, final AlertDialog dialog) {
        final String url = ServerAddressManager.getInstance().getHttpUrl() + "other/ip";
        if (TextUtils.isEmpty(url)) {
            DialogUtils.dismissDialog(dialog);
            ToastUtil.show("参数异常,请稍后重试");
        } else {
            ApiClient.getApi().ip(url)
                    .flatMap(new Function<ApiResult<IpInfoResult>, Publisher<LTProduct>>() {
                        @Override
                        public Publisher<LTProduct> apply(ApiResult<IpInfoResult> result) throws Exception {
                            Flowable<LTProduct> ret;
                            // A non-success API result becomes an error, so it reaches the failure
                            // consumer instead of starting a payment.
                            if (result.isSuccess()) {
                                LTProduct product = buildProduct(productInfo);
                                AppLogger.logTagged(TAG, result.data.ip);
                                // Replaces the empty extension that buildProduct sets.
                                product.setExtension(result.data.ip);
                                ret = Flowable.just(product);
                            } else {
                                ret = Flowable.error(new IllegalArgumentException("the ip response is error:" + result.message));
                            }
                            return ret;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LTProduct>() {
                        @Override
                        public void accept(LTProduct product) throws Exception {
                            // The payment outcome arrives later through LTUnionSDKPayCallBack and
                            // payCallbacks, not here.
                            LTUnionSDK.getInstance().LTUnionSDKPay(getTopActivity(), product);
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            ToastUtil.showShort("充值失败，请稍候重试！");
                            Analytics.reportError(ResourceHelper.getContext(), "Recharge", new WrappedThrowableException(throwable));
                            AnalyticsEvents.trackPayError(throwable.getMessage());
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Shows the SDK exit dialog only when the SDK reports that it handles exit itself; the outcome
     * arrives through LTUnionSDKExitgameCallBack, which clears initialized.
     */
    public void showExitGame() {
        if (LTUnionSDK.getInstance().LTUnionSDKIsLTExitGame()) {
            LTUnionSDK.getInstance().LTUnionSDKShowExitgame(getTopActivity());
        }
    }

    /**
     * The result arrives through LTUnionSDKLogoutCallBack and is passed on to logoutCallbacks.
     */
    public void logout() {
        Log.d(TAG, "sendLogout() called");
        LTUnionSDK.getInstance().LTUnionSDKLogout(getTopActivity());
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // Every non-empty forward method does nothing when sdkEnabled is false.
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    public void forwardPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void forwardBackPressed() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onBackPressed();
        }
    }

    public void forwardPause() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onPause();
        }
    }

    public void forwardResume() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onResume();
        }
    }

    public void forwardStart() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onStart();
        }
    }

    public void forwardNewIntent(Intent intent) {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onNewIntent(intent);
        }
    }

    public void forwardStop() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onStop();
        }
    }

    public void forwardDestroy() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onDestroy();
        }
    }

    public void forwardRestart() {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onRestart();
        }
    }

    public void forwardSaveInstanceState(Bundle outState) {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onSaveInstanceState(outState);
        }
    }

    public void forwardRestoreInstanceState(Bundle savedInstanceState) {

    }

    public void forwardConfigurationChanged(Configuration newConfig) {
        if ( sdkEnabled ) {
            UnionSDKInterface.getInstance().onConfigurationChanged(newConfig);
        }
    }

    /**
     * Copies the SDK user fields into a login request and adds the server id, device details and
     * app channel; userInfo must be non-null.
     */
    public static LoginBody toLoginBody(SdkUserInfo userInfo) {
        LoginBody body = new LoginBody();
        body.channelId = userInfo.channelId;
        body.gameId = userInfo.gameId;
        body.serverId = String.valueOf(getServerId());
        body.uid = userInfo.uid;
        body.token = userInfo.token;
        body.nickname = userInfo.nickname;
        body.avatar = userInfo.avatar;
        body.gender = userInfo.gender;
        body.loginType = userInfo.loginType;
        // MAC, model and OS version are read from the current device each time this runs.
        body.mac = DeviceInfoUtil.getNormalizedMac(AppController.getContext());
        body.device = DeviceInfoUtil.getDeviceModel();
        body.os = DeviceInfoUtil.getOsVersion();
        body.appChannel = ChannelUtil.getChannel();

        AppLogger.logTagged("ZenmelinBody", body.toString());

        return body;
    }

    /**
     * Price and quantity are converted to strings. The coin count, currency, rate and both
     * extensions are fixed here, and recharge later replaces the extension with the client IP.
     */
    public static LTProduct buildProduct(ProductInfo productInfo) {
        LTProduct lt_product = new LTProduct();
        lt_product.setProductId(productInfo.productId);              // product id
        lt_product.setPrice(String.valueOf(productInfo.price));                    // price
        lt_product.setBuyNum(String.valueOf(productInfo.buyNum));               // quantity
        lt_product.setProductName(productInfo.productName);               // product name
        lt_product.setProductDesc(productInfo.productDesc);           // product description
        lt_product.setCoinNum("0");                 // virtual currency amount
        lt_product.setCurrency("钻石");               // virtual currency name
        lt_product.setRate(String.valueOf(10));               // rate
        lt_product.setExtension("");           // extension
        lt_product.setServerId(String.valueOf(getServerId()));
        lt_product.setWebextension("");
        return lt_product;
    }

    /**
     * Copies the entity field by field into a new SdkUserInfo; entity must be non-null.
     */
    public static SdkUserInfo toUserInfo(LTEntity entity) {
        SdkUserInfo userInfo = new SdkUserInfo();
        userInfo.uid = entity.getUid();
        userInfo.token = entity.getToken();
        userInfo.channelId = entity.getChannelid();
        userInfo.gameId = entity.getGameid();
        userInfo.ext = entity.getExt();
        userInfo.nickname = entity.getNickname();
        userInfo.gender = entity.getSex();
        userInfo.avatar = entity.getHeadimg();
        userInfo.loginType = entity.getLogintype();
        return userInfo;
    }

    /**
     * The audit channel takes priority over debug: it gives 2 even in a debug build. Otherwise
     * debug gives 3, and every other case gives 1.
     */
    public static int getServerId() {
        int id = 1;
        if (ServerAddressManager.getInstance().isAuditChannel()) {
            id = 2;
        } else {
            if (DebugFlags.DEBUG) {
                id = 3;
            }
        }
        return id;
    }
}
