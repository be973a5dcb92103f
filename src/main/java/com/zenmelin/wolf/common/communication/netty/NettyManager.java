/*
 * Static facade over the NettyClient singleton that apps call to connect, send, switch servers,
 * report foreground and background, and stop, release or resume. connect must run before
 * reconnect, because it stores the application context that reconnect later passes to
 * updateConfig. Messages go either through writeMessage, whose result reflects the write, or
 * through sendAsync, which reports nothing back.
 */
package com.zenmelin.wolf.common.communication.netty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.protobuf.MessageLite;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络通信接管Manager
 *
 */

public class NettyManager {

    /**
     * Set by initialize and read by connectAfterExit; it stays null until connect has run.
     */
    private Context context; // 安卓上下文

    // 获取NettyManager的唯一途径
    public static NettyManager getInstance() {
        return NettyManager.SingletonHolder.INSTANCE;
    }

    /**
     * Applies the new config on the main thread after exitRemoteServer emits or fails.
     * exitRemoteServer clears initialized, which is what lets updateConfig's compareAndSet
     * succeed. The subscription is not kept, so it cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    private void connectAfterExit(String token, String secret, String host, int port) {
        NettyClient.getInstance()
                .exitRemoteServer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        NettyClient.getInstance().updateConfig(context, token, secret, host, port);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        NettyClient.getInstance().updateConfig(context, token, secret, host, port);
                    }
                });
    }

    public static void reconnect(String token, String secret, String host, int port) {
        getInstance().connectAfterExit(token, secret, host, port);
    }

    /**
     * resetState runs before init so stale flags cannot make connectOnce skip the real connect.
     * The listener is set first: it is read when each channel is initialised, and init starts one.
     */
    private void initialize(@NonNull Context context, @NonNull BaseNettyHandler listener, @NonNull String token, @NonNull String secret, @NonNull String host, int port) {
        Context appContext = context.getApplicationContext();

        NettyClient.getInstance().resetState();
        this.context = appContext;
        NettyClient.getInstance().setListener(listener);
        NettyClient.getInstance().init(appContext, token, secret, host, port);
    }

    /***
     *
     * @param context 安卓上下文
     * @param listener 回调接口
     * @param token    访问令牌
     * @param secret   登录密钥
     * @param host     主机地址
     * @param port     端口
     */
    public static void connect(@NonNull Context context,
                            @NonNull BaseNettyHandler listener,
                            @NonNull String token,
                            @NonNull String secret,
                            @NonNull String host, int port) {
        NettyManager.getInstance().initialize(context, listener, token, secret, host, port);
    }

    /**
     * Unreliable send: returns true at once, whatever then happens to the write.
     */
    public static Observable<Boolean> send(MessageLite message) {
        return NettyManager.getInstance().dispatch(message, false);
    }

    public static Observable<Boolean> sendReliably(MessageLite message, boolean reliably) {
        return NettyManager.getInstance().dispatch(message, true);
    }

    /**
     * The reliable branch returns writeMessage's cold Observable, so nothing is written until the
     * caller subscribes, and the write then blocks the subscribing thread; a closed channel gives
     * false and starts a reconnect.
     */
    public Observable<Boolean> dispatch(MessageLite message, boolean reliably) {
        Observable<Boolean> result;
        if (reliably) {
            // 安全发送（可靠消息，数据发送失败的时候会报错）
            result = NettyClient.getInstance().writeMessage(message);
        } else {
            // 直接发送（非可靠消息）
            NettyClient.getInstance().sendAsync(message);
            result = Observable.just(true);
        }
        return result;
    }

    /**
     * app到前台
     */
    public static void notifyForeground() {
        NettyClient.getInstance().onForeground();
    }

    /**
     * app到后台
     */
    public static void notifyBackground() {
        NettyClient.getInstance().onBackground();
    }

    public static boolean isAuthenticated() {
        return getInstance().checkAuthenticated();
    }

    private boolean checkAuthenticated() {
        return NettyClient.getInstance().isAuthenticated();
    }


    public static boolean isServerReachable() {
        return getInstance().checkServerReachable();
    }

    private boolean checkServerReachable() {
        return NettyClient.getInstance().isServerReachable();
    }

    public static boolean isConnecting() {
        return getInstance().checkConnecting();
    }

    private boolean checkConnecting() {
        return NettyClient.getInstance().isConnecting();
    }

    private void stopInstance() {
        NettyClient.getInstance().stop();
    }

    public static void stop() {
        NettyManager.getInstance().stopInstance();
    }

    /**
     * resumeNetwork and resume both end in NettyClient.resume.
     */
    public static void resumeNetwork() {
        NettyManager.getInstance().resumeInstance();
    }

    public void resumeInstance() {
        NettyClient.getInstance().resume();
    }

    public static void resume() {
        NettyManager.getInstance().resumeChannel();
    }

    public void resumeChannel() {
        NettyClient.getInstance().resume();
    }

    public void releaseConnection() {
        NettyClient.getInstance().release();
    }

    public static void release() {
        NettyManager.getInstance().releaseConnection();
    }

    // 静态内部类的单例
    static class SingletonHolder {
        /**
         * Built by class initialization on the first getInstance call, which gives one manager
         * without explicit locking.
         */
        static NettyManager INSTANCE = new NettyManager();
    }
}
