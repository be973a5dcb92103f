/*
 * Resolves the addresses the app talks to: the HTTP base, the static file base, the API base and
 * the socket host. getHttpUrl and getSocketUrl cache their answers in fields until reset clears
 * them, while the static and API builders compute a fresh string on each call. Whether the build
 * counts as an audit channel depends on the channel-and-version pairs stored by
 * OnlineConfigManager, so a config refresh followed by reset can switch addresses.
 */
package com.zenmelin.lrs.manager;

import android.text.TextUtils;
import android.util.Log;

import com.zenmelin.lrs.http.result.OnlineResponse;
import com.zenmelin.lrs.util.AppUtils;
import com.zenmelin.lrs.util.ChannelUtil;
import com.zenmelin.wolf.common.util.AppLogger;

import java.util.List;

/**
 * 动态设置服务器地址
 */

public class ServerAddressManager {
    /**
     * Cached resolutions; a null or empty value makes the getters resolve again.
     */
    private String url;
    private String socketUrl;

    private String cachedValue;

    private static class Holder {
        private static final ServerAddressManager INSTANCE = new ServerAddressManager();
    }

    private ServerAddressManager() {

    }

    public static ServerAddressManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Without a cached value, picks the audit or regular host and appends port 8080 and a trailing
     * slash. It then caches the result, so later changes to the audit list take effect only after
     * reset.
     */
    public String getHttpUrl() {
        String location;
        if (!TextUtils.isEmpty(url)) {
            location = url;
        } else {
            if (isAuditChannel()) {
                location = String.format("%s:%s/", "http://audit.server.example", "8080");
            } else {
                location = String.format("%s:%s/", "http://api.server.example", "8080");
            }
        }

        if (OnlineConfigManager.debug) {
            Log.d(OnlineConfigManager.TAG, "http url location:" + location);
        }

        url = location;
        return location;
    }

    private String getStaticUrl() {
        String location = "http://api.server.example";
        if (OnlineConfigManager.debug) {
            Log.d(OnlineConfigManager.TAG, "static url location:" + location);
        }
        return location;
    }


    /**
     * Joins with a single slash; buildStaticUrl("banner_notice") yields the static host followed
     * by /banner_notice.
     */
    public String buildStaticUrl(String uri) {
        return getStaticUrl() + "/" + uri;
    }

    /**
     * Appends uri after the app-api/ path segment of the chosen host and logs the result when
     * debug is on.
     */
    public String buildApiUrl(String uri) {
        String url;
        // 按构建类型选择接口地址
        if ("debug".equalsIgnoreCase("release")) {
            url = "http://api.server.example/app-api/" + uri;
            if (OnlineConfigManager.debug) {
                AppLogger.logTagged(OnlineConfigManager.TAG, url);
            }
        } else if ("beta".equalsIgnoreCase("release")) {
            url = "http://www.web.example/app-api/" + uri;
            if (OnlineConfigManager.debug) {
                AppLogger.logTagged(OnlineConfigManager.TAG, url);
            }
        } else {
            url = "http://www.web.example/app-api/" + uri;
            if (OnlineConfigManager.debug) {
                AppLogger.logTagged(OnlineConfigManager.TAG, url);
            }
        }


        return url;
    }

    /**
     * Audit builds use the audit host, and other builds read the host from ProfileStorageUtil's
     * app settings. A null or empty result is stored but resolved again on the next call.
     */
    public String getSocketUrl() {
        String location;

        if (!TextUtils.isEmpty(socketUrl)) {
            location = socketUrl;
        } else if (isAuditChannel()) {
            location = "audit.server.example";
            socketUrl = "audit.server.example";
        } else {
            location = ProfileStorageUtil.getAppSettingsLogicUrl();
        }

        if (OnlineConfigManager.debug) {
            Log.d(OnlineConfigManager.TAG, "socket url location:" + location);
        }

        socketUrl = location;
        return location;
    }

    /**
     * Builds a ChannelAudit from the current channel and version name and looks it up with
     * contains, so a match depends on ChannelAudit equality.
     */
    public boolean isAuditChannel() {
        String curVer = AppUtils.getVersionName();
        String channel = ChannelUtil.getChannel();

        List<OnlineResponse.ChannelAudit> auditChannels = OnlineConfigManager.getInstance().getChannelAudits();
        OnlineResponse.ChannelAudit auditChannel = new OnlineResponse.ChannelAudit(channel, curVer);
        return auditChannels != null && auditChannels.contains(auditChannel);
    }

    /**
     * Forces the next getHttpUrl and getSocketUrl calls to resolve again.
     */
    public void reset() {
        socketUrl = null;
        url = null;
        cachedValue = null;
    }
}
