/*
 * Push operations that each vendor implements; PushController also implements them so it can
 * forward them to the chosen vendor.
 */
package com.zenmelin.app.push;

import android.content.Context;

import java.util.Map;

public interface PushProvider {
    void register(Context context, String appId, Map<String, PushParams> params);
    void addTag(Context context, String tag);
    void removeTag(Context context, String tag);
    void setAccount(Context context, Object account);
}
