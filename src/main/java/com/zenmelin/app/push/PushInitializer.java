package com.zenmelin.app.push;

import android.content.Context;

public class PushInitializer {

    /**
     * Currently does nothing.
     */
    public static void initPush(Context context) {
    }

}
