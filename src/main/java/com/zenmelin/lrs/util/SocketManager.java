/*
 * Keeps one process-wide socket session and switches it between a home server and a game server.
 * Both addresses are stored in the private "socket_config" preferences: connect() saves the home
 * address while opening the first connection, setGameAddress() saves a game address and reconnects
 * to it at once, and connectHome() or release() reconnect to the saved home address. Reconnects
 * read the token from UserSession and the secret key from ProfileStorageUtil. One MessageHandler
 * is shared by the first connection and by all the listener registration methods.
 */
package com.zenmelin.lrs.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zenmelin.lrs.http.MessageHandler;
import com.zenmelin.lrs.http.ResponseCallback;
import com.zenmelin.lrs.http.support.LoginCallback;
import com.zenmelin.lrs.http.support.ProgressListener;
import com.zenmelin.lrs.manager.ProfileStorageUtil;
import com.zenmelin.lrs.manager.UserSession;
import com.zenmelin.wolf.common.communication.netty.BaseNettyHandler;
import com.zenmelin.wolf.common.communication.netty.NettyManager;

/**
 * The lint rule is suppressed because address writes use commit(), which finishes writing before
 * returning, so a reconnect that reads the preferences right afterwards sees the new values.
 */
@SuppressLint("ApplySharedPref")
public class SocketManager {
    /**
     * Holder is initialised only when getInstance() first runs, so the singleton is created
     * lazily, and class initialisation runs that creation once even when first calls happen
     * concurrently.
     */
    static class Holder {
        static SocketManager instance = new SocketManager();
    }

    private SocketManager() {}

    public static SocketManager getInstance() {
        return Holder.instance;
    }

    // true after connecting to the home server, false after connecting to a game server
    private boolean connected = true;

    /**
     * Created with the manager and handed to NettyManager in connect(); the listener methods below
     * register on this same instance.
     */
    private MessageHandler httpClient = new MessageHandler();

    /**
     * start connect server
     */
    public void connect(Context context,
                        BaseNettyHandler handler,
                        String token,
                        String secretKey,
                        String host,
                        int port) {
        // The handler parameter is not used here; NettyManager receives httpClient instead.
        NettyManager.connect(context, httpClient, token, secretKey, host, port);
        // save connection address
        setHomeAddress(context, host, port);
        connected = true;
    }

    /*---------------------  connect home ----------------------*/

    public static void connectHome(Context context) {
        SocketManager.getInstance().doConnectHome(context);
    }

    private void doConnectHome(Context context) {
        SharedPreferences sp = context.getSharedPreferences("socket_config", Context.MODE_PRIVATE);
        String host = sp.getString("home_host", null);
        // When nothing was saved, the port falls back to 5090 and the host to null.
        int port = sp.getInt("home_port", 5090);
        NettyManager.reconnect(UserSession.getInstance().getToken(), ProfileStorageUtil.getUserSecretKey(), host, port);
        connected = true;
    }

    /**
     * A game screen that releases its room hands the socket back to the home server.
     */
    public static void release(Context context) {
        connectHome(context);
    }

    /*---------------------  connect game ----------------------*/

    public static void connectGame(Context context) {
        SocketManager.getInstance().doConnectGame(context);
    }

    private void doConnectGame(Context context) {
        SharedPreferences sp = context.getSharedPreferences("socket_config", Context.MODE_PRIVATE);
        String host = sp.getString("game_host", null);
        int port = sp.getInt("game_port", 5090);
        String token = UserSession.getInstance().getToken();
        String secretKey = ProfileStorageUtil.getUserSecretKey();
        // When the game host, port, token or secret key is missing, nothing is sent and the flag
        // keeps its old value; a saved port of 0 counts as missing.
        if ((TextUtils.isEmpty(host) || port == 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(secretKey))){
            return;
        }
        NettyManager.reconnect(token, secretKey, host, port);
        // Cleared only after a game reconnect has actually been issued.
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    // saving socket
    private void saveHomeAddress(Context context, String host, int port) {
        SharedPreferences sp = context.getSharedPreferences("socket_config", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the values are stored before this method returns.
        sp.edit()
                .putString("home_host", host)
                .putInt("home_port", port)
                .commit();
    }

    public static void setHomeAddress(Context context, String host, int port) {
        SocketManager.getInstance().saveHomeAddress(context, host, port);
    }

    private void saveGameAddress(Context context, String host, int port) {
        SharedPreferences sp = context.getSharedPreferences("socket_config", Context.MODE_PRIVATE);
        sp.edit()
                .putString("game_host", host)
                .putInt("game_port", port)
                .commit();
    }

    public static void setGameAddress(Context context, String host, int port) {
        SocketManager.getInstance().saveGameAddress(context, host, port);
        // The order matters: the address is committed first because doConnectGame reads it back
        // from preferences rather than taking it as arguments.
        SocketManager.connectGame(context);
    }

    // add http response listener
    public void addHttpListener(ResponseCallback callback) {
        if (httpClient != null) {
            httpClient.addResponseCallback(callback);
        }
    }

    // remove http response listener
    public void removeHttpListener(ResponseCallback callback) {
        if (httpClient != null) {
            httpClient.removeResponseCallback(callback);
        }
    }

    public void cancelAllRequests() {
        if (httpClient != null) {
            // Only the response callbacks are cleared; connection and ping listeners stay
            // registered.
            httpClient.clearResponseCallbacks();
        }
    }

    public void addHttpStatusListener(LoginCallback loginCallback) {
        if (httpClient != null) {
            httpClient.addConnectionListener(loginCallback);
        }
    }

    public void removeHttpStatusListener(LoginCallback loginCallback) {
        if (httpClient != null) {
            httpClient.removeConnectionListener(loginCallback);
        }
    }

    public void addHttpMessageListener(ProgressListener progressListener) {
        if (httpClient != null) {
            httpClient.addPingListener(progressListener);
        }
    }

    public void removeHttpMessageListener(ProgressListener progressListener) {
        if (httpClient != null) {
            httpClient.removePingListener(progressListener);
        }
    }


}
