/*
 * Static entry points that open the user detail screen, each forwarding its arguments to a
 * matching UserDetailActivityV2 starter. Chat-item overloads go to startWithChat, a detail
 * response to startWithDetail, a host flag to startWithEditable, and host plus group flags to
 * startWithGroup.
 */
package com.zenmelin.lrs.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenmelin.lrs.http.result.UserResponse;
import com.zenmelin.lrs.module.home.model.ChatOne;
import com.zenmelin.lrs.module.usercenter.ui.UserDetailActivityV2;

public class UserDetailLauncher {

    public static void openUserDetail(Activity activity, ChatOne item, View v1, View v2) {
        UserDetailActivityV2.startWithChat(activity, item);
    }

    public static void openUserDetail(Activity activity, ChatOne item) {
        UserDetailActivityV2.startWithChat(activity, item);
    }

    /**
     * Accepts any Context, not only an Activity, and still starts through startWithChat.
     */
    public static void openUserDetail(Context context, ChatOne item) {
        UserDetailActivityV2.startWithChat(context, item);
    }

    public static void openUserDetail(Activity activity, UserResponse.DetailResponse response) {
        UserDetailActivityV2.startWithDetail(activity, response);
    }

    public static void openUserDetail(Activity activity, ChatOne item, boolean isHost) {
        UserDetailActivityV2.startWithEditable(activity, item, isHost);
    }
    
    /**
     * isForGroup is passed on only here; the three-argument overload carries no group flag.
     */
    public static void openUserDetail(Activity activity, ChatOne item, boolean isHost, boolean isForGroup) {
        UserDetailActivityV2.startWithGroup(activity, item, isHost, isForGroup);
    }

    public static void openUserDetail(Context context, ChatOne item, View v1, View v2) {
        UserDetailActivityV2.startWithChat(context, item);
    }
}
