/*
 * Handles decoded socket responses and connection events from the Netty layer, turning them into
 * app actions and listener callbacks. onMessage runs each response through the auth, login and
 * server-error checks in that order. Only responses that none of those checks claims go on to the
 * registered ResponseCallbacks. The auth check also records the server clock offset. Most
 * reactions are wrapped in runnables for TaskScheduler.postToMain instead of running on the
 * calling thread. Three lazily created copy-on-write lists hold response callbacks, connection
 * listeners and ping listeners, so listeners may register or unregister while a notification loop
 * is iterating.
 */
package com.zenmelin.lrs.http;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.zenmelin.lrs.ActivityLifecycleHandler;
import com.zenmelin.lrs.AppController;
import com.zenmelin.lrs.base.BaseActivity;
import com.zenmelin.lrs.event.BalanceNotEnoughEvent;
import com.zenmelin.lrs.event.TextValue;
import com.zenmelin.lrs.event.ToggleState;
import com.zenmelin.lrs.http.support.HttpErrors;
import com.zenmelin.lrs.http.support.LoginCallback;
import com.zenmelin.lrs.http.support.ProgressListener;
import com.zenmelin.lrs.http.support.ResponseUtil;
import com.zenmelin.lrs.manager.ActivityStack;
import com.zenmelin.lrs.manager.AgoraManager;
import com.zenmelin.lrs.manager.GameState;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.lrs.module.basic.Marker;
import com.zenmelin.lrs.module.basic.bean.UserRecord;
import com.zenmelin.lrs.module.game.GameSoundManager;
import com.zenmelin.lrs.module.game.live.LiveGame;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.SocketManager;
import com.zenmelin.wolf.common.ResourceHelper;
import com.zenmelin.wolf.common.communication.netty.BaseNettyHandler;
import com.zenmelin.wolf.common.communication.netty.NettyManager;
import com.zenmelin.wolf.common.protocol.Auth;
import com.zenmelin.wolf.common.protocol.ParseRegistryMap;
import com.zenmelin.wolf.common.protocol.Resp;
import com.zenmelin.wolf.common.task.TaskScheduler;
import com.zenmelin.wolf.common.util.ToastUtil;

import io.netty.channel.ChannelHandlerContext;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.CopyOnWriteArrayList;

public class MessageHandler extends BaseNettyHandler {

    public static final String TAG = MessageHandler.class.getSimpleName();

    /**
     * Each list stays null until its first add, hence the null checks before every loop. Iteration
     * works on a snapshot, so a listener removed mid-loop still gets the current event.
     */
    private CopyOnWriteArrayList<ResponseCallback> responseCallbacks;
    private CopyOnWriteArrayList<ProgressListener> pingListeners;
    private CopyOnWriteArrayList<LoginCallback> connectionListeners;

    /**
     * Last st value seen on a response that the auth check did not claim; only positive values
     * change the clock offset.
     */
    private long serverTime;

    @Override
    public void onMessage(ChannelHandlerContext ctx, MessageLite message) {
        Resp.SResponse response = (Resp.SResponse) message;
        // The && chain stops at the first check that returns true. For example, a 500 reply to
        // login validation is claimed by the auth check and never reaches handleServerError. Each
        // check returns true at once, even though its reaction runs later in a posted runnable.
        if (!handleAuthError(response) && !handleLoginResponse(response) && !handleServerError(response)) {
            dispatchResponse(response.getProtoNum(), response);
        }
    }

    /**
     * Unlike BasePresenter.showToastOnTopActivity, this falls back to ToastUtil when no live activity exists,
     * so the message is not lost.
     */
    private void showToast(String message) {
        BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.showToast(message);
        } else {
            ToastUtil.showShort(message);
        }
    }

    /**
     * 服务器异常处理
     */
    private boolean handleServerError(Resp.SResponse response) {
        // Every code of 500 or above is claimed here and returns true immediately; the case below
        // is chosen later, inside the posted runnable. Codes without a case of their own fall to
        // default, which toasts the server description and posts ToggleState.
        if (response.getCode() >= 500) {
            TaskScheduler.postToMain(new Runnable() {
                @Override
                public void run() {
                    switch (response.getCode()) {
                        case 505: {
                            showToast(response.getDesc());
                            break;
                        }
                        case 506:
                        case 507: {
                            showToast(response.getDesc());
                            NettyManager.stop();
                            // The session is cleared only while a token is still stored; the
                            // socket is stopped either way.
                            if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
                                AppUtils.clearSession(ActivityStack.getInstance().getTopBaseActivity());
                            }
                            break;
                        }
                        // 501 and 503 take the same steps with different fixed messages: toast,
                        // post ToggleState, close every screen but home when the top activity is a
                        // Marker, then reconnect the home socket.
                        case 501:
                            showToast("房间不存在");
                            EventBus.getDefault().post(new ToggleState());
                            if (ActivityStack.getInstance().getTopBaseActivity() instanceof Marker) {
                                ActivityStack.getInstance().finishAllExceptHome();
                            }
                            SocketManager.connectHome(ResourceHelper.getContext());
                            break;
                        case 502:
                            showToast(response.getDesc());
                            EventBus.getDefault().post(new ToggleState());
                            break;
                        case 508:
                            GameState.getInstance().resetAndOpenHome();
                            break;
                        case 503:
                            showToast("请求失败，请稍候重试！");
                            EventBus.getDefault().post(new ToggleState());
                            if (ActivityStack.getInstance().getTopBaseActivity() instanceof Marker) {
                                ActivityStack.getInstance().finishAllExceptHome();
                            }
                            SocketManager.connectHome(ResourceHelper.getContext());
                            break;
                        case 504://封号
                            showToast("封号通知");
                            AppUtils.logout(ActivityStack.getInstance().getTopBaseActivity());
                            break;
                        // These codes post BalanceNotEnoughEvent carrying the exact code and show
                        // no toast.
                        case 511:
                        case 512:
                        case 513:
                            EventBus.getDefault().post(new BalanceNotEnoughEvent(response.getCode()));
                            break;
                        case 520:
                        case 522:
                        case 523:
                        case 527:
                        case 528:
                            // For these codes the game and voice state is torn down before the
                            // default toast and ToggleState.
                            logout(response.getDesc());
                            // 不 break，继续执行 default 分支
                        default: {
                            showToast(response.getDesc());
                            EventBus.getDefault().post(new ToggleState());
                            break;
                        }

                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    private void logout(String message) {
        // Voice-channel cleanup runs only while AgoraManager reports an active channel; the sound
        // stop, toast, home reconnect and LiveGame reset run in every case.
        if (AgoraManager.obtain().isInChannel()) {
            AgoraManager.obtain().enableLastMileTest(true);
            BaseActivity activity = ActivityStack.getInstance().getTopBaseActivity();
            if (activity != null && !activity.isFinishing()) {
                ActivityLifecycleHandler.ensureInstance().resetFloatingView(activity);
            }
            if (ActivityStack.getInstance().getTopBaseActivity() instanceof Marker) {
                ActivityStack.getInstance().finishAllExceptHome();
            }
        }
        GameSoundManager.stopSound();
        showToast(message);
        SocketManager.connectHome(ResourceHelper.getContext());
        LiveGame.reset();
    }

    private boolean handleAuthError(final Resp.SResponse data) {
        // 400 and 401 both force a logout behind a fixed toast, and the response is not dispatched
        // to callbacks.
        if (data.getCode() == 400 || data.getCode() == 401) {
            TaskScheduler.postToMain(new Runnable() {
                @Override
                public void run() {
                    showToast("授权失效！0x001");
                    AppUtils.logout(ActivityStack.getInstance().getTopBaseActivity());
                }
            });
            return true;
        }
        else if (data.getCode() == 504) {
            // The description is posted as a sticky TextValue event, so a subscriber that
            // registers after the logout still receives it.
            TaskScheduler.postToMain(new Runnable() {
                @Override
                public void run() {
                    AppUtils.logout(ActivityStack.getInstance().getTopBaseActivity());
                    EventBus.getDefault().postSticky(new TextValue(data.getDesc()));
                }
            });
            return true;
        }
        else if(data.getCode() == 500 && data.getProtoNum() == ParseRegistryMap.SVALIDATE_LOGIN) {
            // A 500 reply to login validation is treated as an unknown user and logs out, instead
            // of going to the general server-error handling.
            TaskScheduler.postToMain(new Runnable() {
                @Override
                public void run() {
                    showToast("用户不存在！");
                    AppUtils.logout(ActivityStack.getInstance().getTopBaseActivity());
                }
            });
            return true;
        }
        else {
            // Server time is recorded here only for responses this check lets through.
            updateServerTime(data);
            return false;
        }
    }

    private void updateServerTime(Resp.SResponse response) {
        serverTime = response.getSt();
        if (serverTime > 0L) {
            // Stores server time minus local time; for example, st 1,000,500 against a local
            // 1,000,000 gives +500. A zero or negative st leaves the previous offset in place.
            long diff = serverTime - System.currentTimeMillis();
            AppController.get().setCsDiffTime(diff);
        }
    }

    private boolean handleLoginResponse(Resp.SResponse response) {
        boolean handled = false;
        // Only an OK reply to login validation is consumed here; any other login reply goes on to
        // the server-error check or to the callbacks.
        if (response.getProtoNum() == ParseRegistryMap.SVALIDATE_LOGIN && ResponseUtil.isOk(response)) {
            try {
                Auth.SValidateLogin login = Auth.SValidateLogin.parseFrom(response.getData());
                UserSession.getInstance().setUserRecord(UserRecord.fromAuthRecord(login.getUserRecord()));
                notifyLogin(login);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            updateServerTime(response);
            handled = true;

        }
        return handled;
    }

    /**
     * The same connection list receives onSuccess here, onFailure on channel errors and
     * onLoginValidated after an OK login reply.
     */
    @Override
    public void onConnected(ChannelHandlerContext context) {
        TaskScheduler.postToMain(new Runnable() {
            @Override
            public void run() {
                notifyConnected();
            }
        });
    }

    /**
     * Every error, whatever its cause, reaches connection listeners as a plain onFailure; the
     * Throwable is not passed on.
     */
    @Override
    public void onError(ChannelHandlerContext ctx, Throwable cause) {
        TaskScheduler.postToMain(new Runnable() {
            @Override
            public void run() {
                notifyDisconnected();
            }
        });
    }

    @Override
    public void onPing(final long ping) {
        TaskScheduler.postToMain(new Runnable() {
            @Override
            public void run() {
                notifyPing(ping);
            }
        });
    }

    /**
     * Tells ping listeners the ping stream ended, separately from the onProgress levels.
     */
    @Override
    public void onFinished() {
        TaskScheduler.postToMain(new Runnable() {
            @Override
            public void run() {
                if (pingListeners != null && pingListeners.size() > 0) {
                    for (ProgressListener listener : pingListeners) {
                        listener.onFinished();
                    }
                }
            }
        });
    }

    public void addResponseCallback(ResponseCallback responseCallback) {
        if (responseCallbacks == null) {
            responseCallbacks = new CopyOnWriteArrayList<>();
        }
        // Entries equal to one already present are ignored, so a callback is never invoked twice
        // per response.
        if (responseCallbacks.indexOf(responseCallback) == -1) {
            responseCallbacks.add(responseCallback);
        }
    }

    /**
     * Removes the one matching entry if present; does nothing before the first add.
     */
    public void removeResponseCallback(ResponseCallback listener) {
        if (responseCallbacks != null) {
            int index = responseCallbacks.indexOf(listener);
            if (index != -1) {
                responseCallbacks.remove(index);
            }
        }
    }

    private void dispatchResponse(final int pNum, final Resp.SResponse response) {
        TaskScheduler.postToMain(new Runnable() {
            @Override
            public void run() {
                // The try wraps the whole loop, so an exception from one callback stops delivery
                // to every callback after it, and the error goes to HttpErrors.showError.
                try {
                    if (responseCallbacks != null && responseCallbacks.size() > 0) {
                        for (ResponseCallback callback : responseCallbacks) {
                            callback.onResponse(pNum, response);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HttpErrors.showError(e);
                }
            }
        });
    }

    public void clearResponseCallbacks() {
        if (responseCallbacks != null && responseCallbacks.size() > 0) {
            responseCallbacks.clear();
        }
    }

    public void addConnectionListener(LoginCallback listener) {
        if (connectionListeners == null) {
            connectionListeners = new CopyOnWriteArrayList<>();
        }
        // There is no duplicate check: adding the same listener twice makes it fire twice, and one
        // remove drops only one occurrence.
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(LoginCallback listener) {
        if (connectionListeners != null) {
            connectionListeners.remove(listener);
        }
    }

    public void addPingListener(ProgressListener pingListener) {
        if (pingListeners == null) {
            pingListeners = new CopyOnWriteArrayList<>();
        }
        pingListeners.add(pingListener);
    }

    public void removePingListener(ProgressListener pingListener) {
        if (pingListeners != null) {
            pingListeners.remove(pingListener);
        }
    }


    private void notifyConnected() {
        if (connectionListeners != null && connectionListeners.size() > 0) {
            for (LoginCallback connectionListener : connectionListeners) {
                connectionListener.onSuccess();
            }
        }
    }

    /**
     * Unlike notifyConnected and notifyDisconnected, which are called from inside posted
     * runnables, this is called straight from onMessage, so it posts its own loop.
     */
    private void notifyLogin(final Auth.SValidateLogin login) {
        TaskScheduler.postToMain(new Runnable() {
            @Override
            public void run() {
                if (connectionListeners != null && connectionListeners.size() > 0) {
                    for (LoginCallback connectionListener : connectionListeners) {
                        connectionListener.onLoginValidated(login);
                    }
                }
            }
        });
    }

    private void notifyDisconnected() {
        if (connectionListeners != null && connectionListeners.size() > 0) {
            for (LoginCallback connectionListener : connectionListeners) {
                connectionListener.onFailure();
            }
        }
    }

    private void notifyPing(long ping) {
        int progress;
        // Maps a ping time to a level from 1 to 4: 0 to 200 gives 1, 201 to 500 gives 2, above 500
        // gives 3, exactly -9527 gives 4, and any other negative gives 2. For example, 350 sends 2
        // and 200 still sends 1.
        if (ping == -9527L) {
            progress = 4;
        } else if (ping >= 0 && ping <= 200) {
            progress = 1;
        } else if (ping > 200 && ping <= 500) {
            progress = 2;
        } else if (ping > 500) {
            progress = 3;
        } else {
            progress = 2;
        }
        if (pingListeners != null && pingListeners.size() > 0) {
            for (ProgressListener pingListener : pingListeners) {
                pingListener.onProgress(progress);
            }
        }
    }
}
