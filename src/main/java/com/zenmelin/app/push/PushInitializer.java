package com.zenmelin.app.push;

import android.content.Context;

import com.zenmelin.lrs.util.ChannelUtil;

import java.util.HashMap;
import java.util.Map;

public class PushInitializer {

    /**
     * Registers with the push vendor PushVendorHelper picks for this device and channel. The ids
     * and keys are the ones each vendor gives the app.
     */
    public static void initPush(Context context) {
        Map<String, PushParams> params = new HashMap<>();
        params.put("xiaomi", new PushParams("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY"));
        params.put("oppo", new PushParams("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET"));
        params.put("meizu", new PushParams("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY"));
        PushController.getInstance().register(context, ChannelUtil.INSTANCE.getChannel(), params);
    }

}
