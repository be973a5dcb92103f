/*
 * Declares the account operations a channel's user part implements. UnionSDKUserInterface calls
 * them only once its init has created the part; before that, its queries answer false, 0 or "".
 */
package com.bh.sdk;

import android.app.Activity;

/**
 * A channel's account functions.
 */
public interface IUser {

    void login(Activity activity);

    void logout(Activity activity);

    boolean isltexitgame();

    void exitgame(Activity activity);

    void accountcenter(Activity activity);

    void showwindowmanager(Activity activity, boolean isshow);

    void sendRoleInfo(RoleInfo roleInfo, LTEntity entity);

    int IsMusic();

    void MoreGames();

    boolean IsShowMoreGames();

    String Extension();
}
