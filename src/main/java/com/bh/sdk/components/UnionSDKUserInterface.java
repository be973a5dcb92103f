/*
 * Holds the channel's IUser, built by init as a PlatformUser, and forwards each account call to it
 * once ready() confirms it exists. Before init, actions are logged and skipped, and queries answer
 * false, 0 or "". The union-account methods at the end ignore their arguments and never call the
 * listeners they receive, so a caller waiting on one of them gets no answer.
 */
package com.bh.sdk.components;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bh.sdk.IUser;
import com.bh.sdk.LTEntity;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.ltlistener.IBindAccountListener;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.ltlistener.IGuestListener;
import com.platform.sdk.PlatformUser;

/**
 * The union's account calls, carried out by the channel's user part (com.platform.sdk). The
 * services of the union's own accounts (binding, guests, gifts, PC scan, web window) are not part
 * of a channel build: those calls are logged and do nothing.
 */
public class UnionSDKUserInterface {

    private static final String TAG = "UnionSDKLog";

    private static UnionSDKUserInterface instance;

    /**
     * Null until init; every forwarding method checks it through ready().
     */
    private IUser user;

    public static synchronized UnionSDKUserInterface getInstance() {
        if (instance == null) {
            instance = new UnionSDKUserInterface();
        }
        return instance;
    }

    /**
     * Creating the channel's user part initialises the channel SDK.
     */
    public void init(Activity activity) {
        // Each call builds a new PlatformUser, replacing the previous part.
        user = new PlatformUser(activity);
    }

    /**
     * Logs on every failed check, so each call made before init leaves its own log line.
     */
    private boolean ready() {
        if (user == null) {
            Log.d(TAG, "union sdk not initialised");
            return false;
        }
        return true;
    }

    public void UnionSDKShowLoginView(Activity activity) {
        if (ready()) {
            user.login(activity);
        }
    }

    public void UnionSDKLogout(Activity activity) {
        if (ready()) {
            user.logout(activity);
        }
    }

    public void UnionSDKRoleInfo(RoleInfo roleInfo, LTEntity entity) {
        if (ready()) {
            user.sendRoleInfo(roleInfo, entity);
        }
    }

    public void UnionSDKShowUserCenter(Activity activity) {
        if (ready()) {
            user.accountcenter(activity);
        }
    }

    public void UnionSDKShowExitgame(Activity activity) {
        if (ready()) {
            user.exitgame(activity);
        }
    }

    public void UnionSDKShowWindowManager(Activity activity, boolean isshow) {
        if (ready()) {
            user.showwindowmanager(activity, isshow);
        }
    }

    /**
     * The && short-circuits, so user is not touched when ready() fails, and the answer is false.
     */
    public boolean UnionSDKIsLTExitGame() {
        return ready() && user.isltexitgame();
    }

    /**
     * 0 is the answer when the user part does not exist yet.
     */
    public int UnionSDKIsMusic() {
        return ready() ? user.IsMusic() : 0;
    }

    public boolean UnionSDKIsShowMoreGames() {
        return ready() && user.IsShowMoreGames();
    }

    public void UnionSDKMoreGames() {
        if (ready()) {
            user.MoreGames();
        }
    }

    /**
     * "" is the answer when the user part does not exist yet.
     */
    public String UnionSDKExtension() {
        return ready() ? user.Extension() : "";
    }

    /**
     * The window methods only log; the show flag, url and ids are ignored.
     */
    public void isDefaultShowWindowManager(boolean isShow) {
        Log.d(TAG, "isDefaultShowWindowManager: no union web window in a channel build");
    }

    public void showWindowManager(Activity activity, String url, String appId, String merchantId) {
        Log.d(TAG, "showWindowManager: no union web window in a channel build");
    }

    public void closeWindowManager() {
        Log.d(TAG, "closeWindowManager: no union web window in a channel build");
    }

    /**
     * The listener is never called, so nothing ever answers whether the user is bound.
     */
    public void isUserBind(IBindListener listener) {
        Log.d(TAG, "isUserBind: no union account in a channel build");
    }

    public void getIntoBindWeb() {
        Log.d(TAG, "getIntoBindWeb: no union account in a channel build");
    }

    public void isUserReceiveAward(IGiftListener listener) {
        Log.d(TAG, "isUserReceiveAward: no union account in a channel build");
    }

    /**
     * The context and listener are ignored, and the guest answer never comes.
     */
    public void LTIsGuest(Context context, IGuestListener listener) {
        Log.d(TAG, "LTIsGuest: no union account in a channel build");
    }

    public void LTGuestBind(Context context, int fromType, IBindAccountListener listener) {
        Log.d(TAG, "LTGuestBind: no union account in a channel build");
    }

    public void LTUserReceivedReward() {
        Log.d(TAG, "LTUserReceivedReward: no union account in a channel build");
    }

    public void LTQrSweepForPc() {
        Log.d(TAG, "LTQrSweepForPc: no union account in a channel build");
    }
}
