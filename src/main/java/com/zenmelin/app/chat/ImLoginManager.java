/*
 * Manages the RongIM connection and the account blacklist. login picks a token source: the token
 * cached in the ChatManager singleton, or, when nothing is cached and no connection is up, an
 * Observable from the chat listener. It fetches the token on the io scheduler and hands it to
 * handleToken on the main thread, which calls connectIm. connectIm keeps the token only when the
 * user ID the server reports matches the one requested. The cached token is cleared on an ID
 * mismatch, on an incorrect token when retry is on, and on logout. The blacklist methods wrap
 * asynchronous RongIMClient calls and report results through logs or an ItemClickCallback.
 */
package com.zenmelin.app.chat;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.zenmelin.app.chat.model.EaseUser;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import com.zenmelin.wolf.common.callback.ItemClickCallback;

public class ImLoginManager {

    /**
     * Only stored and returned by this class; nothing here reads it for login.
     */
    private EaseUser loginUser;

    private EaseUser targetUser;

    ImLoginManager() {
    }

    /**
     * CONNECTING counts as connected. So login with no cached token does not start a second
     * attempt while one is already in progress.
     */
    public boolean isConnected() {
        return RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
                || RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING;
    }

    @SuppressLint("CheckResult")
    public void login(final String userId) {
        ChatManager.log("开始登录IM");
        Observable<String> tokenObservable = null;
        // A cached token wins even while connected. handleToken then decides whether a reconnect
        // is needed.
        if (!TextUtils.isEmpty(ChatManager.getInstance().getToken())) {
            ChatManager.log("从缓存的Token进行登录");
            tokenObservable = Observable.just(ChatManager.getInstance().getToken());
        } else if (!isConnected()) {
            if (ChatManager.getInstance().getChatListener() != null) {
                ChatManager.log("从服务器获取的Token进行登录");
                tokenObservable = ChatManager.getInstance().getChatListener().observeUserIds();
            } else {
                ChatManager.log("登录失败，后台token获取失败");
            }
        } else {
            // No cached token but already connected or connecting: return silently without
            // logging.
            return;
        }

        if (tokenObservable != null) {
            // The Disposable is discarded, hence the CheckResult suppression. A failing token
            // source is only logged, and connectIm is never reached.
            tokenObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String token) throws Exception {
                    handleToken(userId, token);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ChatManager.log("登录失败 %s", throwable.getMessage());
                }
            });
        } else {
            ChatManager.log("登录失败，没有找到获取token的实例");
        }
    }

    private void handleToken(String userId, String token) {
        // When the token came from the cache it equals getToken(), so a cached login reconnects
        // only when not connected. Any other case connects with retry enabled.
        if (isConnected() && ChatManager.getInstance().getToken().equals(token)) {
            ChatManager.log("当前融云用户已经在此设备登录，忽略本次登录...%s", token);
        } else {
            connectIm(userId, token, true);
        }
    }

    /**
     * retry only changes the incorrect-token path. Success and other errors behave the same either
     * way.
     */
    public void connectIm(final String userId, final String token, final boolean retry) {
        ChatManager.log("融云开始登录 账号:%s", token);
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String connectedUserId) {
                handleConnectedUser(connectedUserId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("融云登录失败 错误码:%d 描述:%s", errorCode.getValue(), errorCode.getMessage());
                if (ChatManager.getInstance().getChatListener() != null) {
                    ChatManager.getInstance().getChatListener().onSendError(token, errorCode);
                }
            }

            @Override
            public void onTokenIncorrect() {
                // Clearing the cache makes the next login fetch a token from the listener instead
                // of reusing the rejected one. onSyncStateChanged(true) tells the listener about
                // it. With retry off the cache is left as it was.
                if (retry) {
                    ChatManager.getInstance().setToken(null);
                    ChatManager.log("融云Token失效或错误，准备远程获取->token：%s,错误 账号:%s ", token, token);
                    ChatEventListener eventListener = ChatManager.getInstance().getChatListener();
                    if (eventListener != null) {
                        eventListener.onSyncStateChanged(true);
                    }
                } else {
                    ChatManager.log("融云Token失效或错误，不进行获取->token：%s,错误 账号:%s ", token, token);
                }
            }

            public void handleConnectedUser(String connectedUserId) {
                // The token is saved only after the server confirms it belongs to the requested
                // user. On a mismatch the cache is cleared so a later login does not reuse that
                // token.
                if (userId.equals(connectedUserId)) {
                    ChatManager.getInstance().setToken(token);
                    ChatManager.log("融云登录成功 账号:%s ，用户ID:%s", token, connectedUserId);
                    if (ChatManager.getInstance().getChatListener() != null) {
                        ChatManager.getInstance().getChatListener().onConversationRemoved(token);
                    }
                } else {
                    ChatManager.getInstance().setToken(null);
                    ChatManager.log("融云登录失败 ,登录的账号:%s 与 token:%s 账号不一致 ", userId, connectedUserId);
                    if (ChatManager.getInstance().getChatListener() != null) {
                        final ChatEventListener eventListener = ChatManager.getInstance().getChatListener();
                        if (eventListener != null) {
                            eventListener.onSyncStateChanged(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * The cache is cleared first, so the next login goes to the listener for a fresh token.
     */
    public void logout() {
        ChatManager.getInstance().setToken(null);
        RongIMClient.getInstance().logout();
    }

    public void blockUser(final String userId) {
        RongIMClient.getInstance().addToBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatManager.log("用户拉入黑名单成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("用户拉入黑名单失败 错误码:%d 原因:%s", errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    /**
     * A null or empty list does nothing, and a single ID is blocked directly without reading the
     * blacklist. Otherwise the current blacklist is fetched, IDs already on it are removed from
     * the caller's list itself, and the rest are blocked. Example: userIds [a,b,c] with blacklist
     * [b] blocks a and c and leaves the list as [a,c].
     */
    public void syncBlacklist(final List<String> userIds) {
        if (userIds == null || userIds.size() == 0) {
            return;
        }
        if (userIds.size() == 1) {
            blockUser(userIds.get(0));
            return;
        }
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                applyBlacklist(strings);
            }

            public void applyBlacklist(String[] strings) {
                ChatManager.log("黑名单同步成功");
                try {
                    // 去掉已在黑名单中的用户，其余的拉入黑名单
                    if (strings != null && strings.length > 0) {
                        for (String s : strings) {
                            Iterator<String> iterator = userIds.iterator();
                            while (iterator.hasNext()) {
                                String curId = iterator.next();
                                // Empty blacklist entries are skipped. The full list is scanned
                                // for each entry, so duplicate IDs are all removed.
                                if (!TextUtils.isEmpty(s) && curId.equals(s)) {
                                    iterator.remove();
                                }
                            }
                        }
                    }

                    Iterator<String> iterator = userIds.iterator();
                    while (iterator.hasNext()) {
                        // One addToBlacklist call per remaining ID, and each logs its own result.
                        blockUser(iterator.next());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("黑名单同步失败 %d %s", errorCode.getValue(), errorCode.getMessage());
            }
        });

    }

    public void unblockUser(final String userId) {
        RongIMClient.getInstance().removeFromBlacklist(userId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                ChatManager.log("用户移除黑名单成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("用户移除黑名单失败 错误码:%d 原因:%s", errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    public void updateUser(String userId) {
        // 空实现
    }

    /**
     * On success the callback always gets a new mutable ArrayList, empty for a null or empty
     * result. On error only a log is written and the callback is never invoked.
     */
    public void fetchBlacklist(final ItemClickCallback<List<String>> callback) {
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                handleBlacklist(strings);
            }

            public void handleBlacklist(String[] strings) {
                ChatManager.log("黑名单同步成功");
                if (strings == null || strings.length == 0) {
                    callback.onResult(new ArrayList<String>());
                } else {
                    callback.onResult(new ArrayList<>(Arrays.asList(strings)));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ChatManager.log("黑名单同步失败 %d %s", errorCode.getValue(), errorCode.getMessage());
            }
        });
    }

    public void isBlacklisted(String userId, final ItemClickCallback<Boolean> callback) {
        // A null callback skips the query entirely.
        if (callback != null) {
            RongIMClient.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleStatus((RongIMClient.BlacklistStatus) o);
                }

                public void handleStatus(RongIMClient.BlacklistStatus status) {
                    callback.onResult(RongIMClient.BlacklistStatus.IN_BLACK_LIST == status);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Errors report false, so false means either not blacklisted or the lookup
                    // failed.
                    callback.onResult(false);
                }
            });
        }
    }

    public EaseUser getTargetUser() {
        return targetUser;
    }

    public EaseUser getLoginUser() {
        return loginUser;
    }

    public void setTargetUser(EaseUser targetUser) {
        this.targetUser = targetUser;
    }

    public void setLoginUser(EaseUser loginUser) {
        this.loginUser = loginUser;
    }
}
