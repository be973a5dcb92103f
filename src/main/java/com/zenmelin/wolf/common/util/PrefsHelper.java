/*
 * Wraps one private SharedPreferences file named after the user id, so each user's values are kept
 * apart. It offers typed getters and setters plus a read that turns a stored JSON string into an
 * object.
 */
package com.zenmelin.wolf.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

public class PrefsHelper {
    private final SharedPreferences prefs;

    public PrefsHelper(Context context, String userId) {
        // A different userId opens a different preferences file.
        prefs = context.getSharedPreferences(userId, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs()
    {
        return prefs;
    }

    /**
     * Removes every key in this user's file only.
     */
    public void clear() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * commit writes to disk before returning, unlike the apply-based setters, which update memory
     * at once and write in the background.
     */
    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public void putStringCommit(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    @Nullable
    public <T> T getObject(String key, Class<T> tClass) {
        // A missing key returns null without parsing; otherwise the stored JSON is handed to
        // HSON.parse with the target class.
        String json = getPrefs().getString(key, null);
        if (json != null) {
            return HSON.parse(json, tClass);
        }
        return null;
    }
}
