/*
 * Keeps one UUID per install. The first getInstance call reads it from private preferences. When
 * none is saved, it builds a name-based UUID from ANDROID_ID, or a random one if that is null or
 * empty, and saves it so later runs return the same value. The three static getters return the
 * same instance, and the four instance getters return the same UUID.
 */
package com.zenmelin.wolf.common.communication.netty;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * 设备唯一标识：由 ANDROID_ID 生成（取不到时随机生成），首次生成后保存在本地
 */
public class DeviceInfo {

    private static final String PREFS = "device_info";
    private static final String KEY_UUID = "device_uuid";

    private static volatile DeviceInfo instance;

    private final UUID uuid;

    private DeviceInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = sp.getString(KEY_UUID, null);
        if (saved != null) {
            uuid = UUID.fromString(saved);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID gives the same UUID again
            // if the preference is cleared; only the random fallback changes in that case.
            uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            sp.edit().putString(KEY_UUID, uuid.toString()).apply();
        }
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    // Only the application context is passed on, so a caller handing in an
                    // Activity does not tie that Activity to the singleton.
                    instance = new DeviceInfo(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static DeviceInfo get(Context context) {
        return getInstance(context);
    }

    public static DeviceInfo create(Context context) {
        return getInstance(context);
    }

    public UUID getDeviceUuid() {
        return uuid;
    }

    public UUID getUuid() {
        return uuid;
    }

    public UUID getId() {
        return uuid;
    }

    public UUID getDeviceId() {
        return uuid;
    }
}
