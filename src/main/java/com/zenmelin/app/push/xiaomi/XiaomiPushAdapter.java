/*
 * Maps the push contract onto MiPushClient's static calls: register reads the "xiaomi" entry of
 * params, tags become topic subscriptions, and the account is passed as its string form.
 */
package com.zenmelin.app.push.xiaomi;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.zenmelin.app.push.PushParams;
import com.zenmelin.app.push.PushProvider;

import java.util.Map;

/**
 * MiPush: tags are topics and the account is the user account.
 */
public class XiaomiPushAdapter implements PushProvider {

    @Override
    public void register(Context context, String appId, Map<String, PushParams> params) {
        // The map must hold a "xiaomi" entry; without one, getAppId is called on null and throws.
        PushParams xiaomi = params.get("xiaomi");
        MiPushClient.registerPush(context, xiaomi.getAppId(), xiaomi.getAppKey());
    }

    @Override
    public void addTag(Context context, String tag) {
        MiPushClient.subscribe(context, tag, null);
    }

    @Override
    public void removeTag(Context context, String tag) {
        MiPushClient.unsubscribe(context, tag, null);
    }

    @Override
    public void setAccount(Context context, Object account) {
        // String.valueOf turns a null account into the text "null".
        MiPushClient.setUserAccount(context, String.valueOf(account), null);
    }
}
