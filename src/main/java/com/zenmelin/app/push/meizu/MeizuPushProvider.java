/*
 * Implements the push contract for Meizu by registering with the credentials stored under the
 * "meizu" key. The tag and account methods are empty, so calls to them do nothing.
 */
package com.zenmelin.app.push.meizu;

import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;
import com.zenmelin.app.push.PushParams;
import com.zenmelin.app.push.PushProvider;

import java.util.Map;

/**
 * Meizu push: only registration is used; the server reaches the device through its push id.
 */
public class MeizuPushProvider implements PushProvider {

    @Override
    public void register(Context context, String appId, Map<String, PushParams> params) {
        // The map must hold a "meizu" entry; without one, meizu is null and the next line throws a
        // NullPointerException.
        PushParams meizu = params.get("meizu");
        PushManager.register(context, meizu.getAppId(), meizu.getAppKey());
    }

    @Override
    public void addTag(Context context, String tag) {
    }

    @Override
    public void removeTag(Context context, String tag) {
    }

    @Override
    public void setAccount(Context context, Object account) {
    }
}
