package com.zenmelin.app.push.oppo;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.callback.PushCallback;
import com.zenmelin.app.push.PushParams;
import com.zenmelin.app.push.PushProvider;

import java.util.Map;

/**
 * OPPO push has no tags or accounts: the server reaches the device through the registration id,
 * which the app binds as its alias after login (IndexPresenterImpl.bindAlias).
 */
public class OppoPushProvider implements PushProvider {

    @Override
    public void register(Context context, String appId, Map<String, PushParams> params) {
        PushParams oppo = params.get("oppo");
        PushManager.getInstance().register(context.getApplicationContext(), oppo.getAppId(), oppo.getAppKey(), new PushCallback() {
            @Override
            public void onRegister(int responseCode, String registerID) {
                Log.d("Push", "oppo register " + responseCode + " " + registerID);
            }
        });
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
