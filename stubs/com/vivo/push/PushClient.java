// Stand-in for vivo push's com.vivo.push.PushClient, kept in this process: supported on vivo
// devices; turning push on gives the device a registration id; topics and the alias are kept.
package com.vivo.push;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private String regId;
    private String alias;
    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!isSupport()) {
            listener.onStateChanged(101);
            return;
        }
        // Here the registration id is a random local value and the listener hears at once, whereas
        // vivo push gets the id from its servers and answers later.
        if (regId == null) {
            regId = "vivo-" + UUID.randomUUID();
        }
        listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }

    public void setTopic(String topic, IPushActionListener listener) {
        topics.add(topic);
        listener.onStateChanged(0);
    }

    public void delTopic(String topic, IPushActionListener listener) {
        topics.remove(topic);
        listener.onStateChanged(0);
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        this.alias = alias;
        listener.onStateChanged(0);
    }
}
