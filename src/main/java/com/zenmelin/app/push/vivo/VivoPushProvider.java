package com.zenmelin.app.push.vivo;

import android.content.Context;
import android.util.Log;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.zenmelin.app.push.PushParams;
import com.zenmelin.app.push.PushProvider;

import java.util.Map;

/**
 * vivo push: tags are topics and the account is the alias. Its app id and key are read by the SDK
 * from the manifest, so the params are not used.
 */
public class VivoPushProvider implements PushProvider {

    private final IPushActionListener logListener = new IPushActionListener() {
        @Override
        public void onStateChanged(int state) {
            Log.d("Push", "vivo state " + state);
        }
    };

    @Override
    public void register(Context context, String appId, Map<String, PushParams> params) {
        PushClient client = PushClient.getInstance(context.getApplicationContext());
        client.initialize();
        client.turnOnPush(logListener);
    }

    @Override
    public void addTag(Context context, String tag) {
        PushClient.getInstance(context.getApplicationContext()).setTopic(tag, logListener);
    }

    @Override
    public void removeTag(Context context, String tag) {
        PushClient.getInstance(context.getApplicationContext()).delTopic(tag, logListener);
    }

    @Override
    public void setAccount(Context context, Object account) {
        PushClient.getInstance(context.getApplicationContext()).bindAlias(String.valueOf(account), logListener);
    }
}
