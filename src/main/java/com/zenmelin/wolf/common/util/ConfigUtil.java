package com.zenmelin.wolf.common.util;

import android.content.Context;

import com.zenmelin.wolf.common.ResourceHelper;

/**
 * App settings kept as string resources by name (e.g. "wx_app_id"); "" when one is not set.
 */
public class ConfigUtil {

    public static String get(Context context, String key) {
        int id = ResourceHelper.getStringId(key);
        return id == 0 ? "" : context.getString(id);
    }
}
