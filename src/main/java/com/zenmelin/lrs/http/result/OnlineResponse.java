/*
 * Gson models for an online configuration: version strings; maintenance, notice and whitelist
 * URLs; channel-audit and share settings; and a long closeT. @Keep on each class stops code
 * shrinking from removing or renaming it, and Gson's reflective mapping depends on the names
 * staying intact. ChannelAudit pairs a channel with a version and defines value equality, so it
 * can be compared or used as a hash key.
 */
package com.zenmelin.lrs.http.result;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OnlineResponse {

    @Keep
    public static class ChannelAudit {

        @SerializedName("ch")
        public String ch;

        @SerializedName("ver")
        public String ver;

        public ChannelAudit() {
        }

        public ChannelAudit(String ch, String ver) {
            this.ch = ch;
            this.ver = ver;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass())
                return false;
            ChannelAudit that = (ChannelAudit) o;
            // Null-safe comparison: two ChannelAudits are equal only when ch and ver are each
            // either both null or equal strings.
            if (ch != null ? !ch.equals(that.ch) : that.ch != null) return false;
            return ver != null ? ver.equals(that.ver) : that.ver == null;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as 31 * h(ch) + h(ver), with null counting as 0. For
            // example, ch and ver both null gives 0, which is consistent with equals.
            int result = ch != null ? ch.hashCode() : 0;
            result = 31 * result + (ver != null ? ver.hashCode() : 0);
            return result;
        }
    }

    @Keep
    public static class Version {

        /**
         * Version strings are kept as text, so any ordering between currVer and forceVer is left
         * to the caller.
         */
        @SerializedName("currVer")
        public String currVer;

        @SerializedName("forceVer")
        public String forceVer;

        @SerializedName("verInfoUrl")
        public String verInfoUrl;

        public Version() {
        }
    }

    @SerializedName("version")
    public String version;

    @SerializedName("maintainUrl")
    public String maintainUrl;

    // 渠道审核相关
    @SerializedName("auditCh")
    public String auditCh;

    @SerializedName("noticeUrl")
    public String noticeUrl;

    // 白名单地址（WhiteListChecker 读取）
    @SerializedName("whitelisturl")
    public String whitelisturl;

    @SerializedName("exclude_qq")
    public String exclude_qq;

    //不显示分享的渠道
    @SerializedName("exclude_share")
    public String exclude_share;

    @SerializedName("share_content")
    public String share_content;

    @SerializedName("newGift")
    public String newGift;

    @SerializedName("closeT")
    public long closeT;

    public OnlineResponse() {
    }
}
