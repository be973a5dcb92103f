/*
 * Reads the build channel from the app's manifest metadata and answers channel questions from it.
 * Each is* check reads the metadata again instead of caching it. isQqEnabled also reads the online
 * config.
 */
package com.zenmelin.lrs.util

import android.content.pm.PackageManager
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.manager.OnlineConfigManager

object ChannelUtil {

    @JvmStatic
    fun getChannel(): String? {
        var channel: String? = null
        val context = AppController.getContext()
        try {
            val appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            // When the metadata bundle is null, the resulting exception is printed and getChannel
            // returns null. In that case every is* check is false and isNotDy is true.
            channel = appInfo.metaData.getString("zenmelin_channel")
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return channel
    }

    @JvmStatic
    fun isAli(): Boolean {
        return "ali".equals(getChannel(), ignoreCase = true)
    }

    @JvmStatic
    fun isDy(): Boolean {
        return "dy".equals(getChannel(), ignoreCase = true)
    }

    @JvmStatic
    fun isHuawei(): Boolean {
        return "huawei".equals(getChannel(), ignoreCase = true)
    }

    @JvmStatic
    fun isVivo(): Boolean {
        return "vivo".equals(getChannel(), ignoreCase = true)
    }

    @JvmStatic
    fun isNotDy() = !isDy()

    /**
     * The channels that sign in through the union SDK (UnionSdkManager): every channel but Dy.
     */
    @JvmStatic
    fun isUnionChannel() = isNotDy()

    @JvmStatic
    fun isQqEnabled(): Boolean {
        // The Ali channel turns QQ off outright, before the online config is read.
        if (isAli()) return false
        // "none", which is also the default when the key is absent, turns QQ on. "all" turns it
        // off. Anything else is read as a comma list of channels to exclude.
        val str = OnlineConfigManager.getInstance().getString("exclude_qq", "none")
        if ("none" == str) {
            return true
        }
        if ("all" == str) {
            return false
        }
        // Items are compared case-insensitively, without trimming, against
        // AppUtils.getChannelName() rather than getChannel(). For example, "vivo,HUAWEI" with
        // channel name "huawei" turns QQ off.
        val exclude = str.split(",").any { it.equals(AppUtils.getChannelName(), true) }
        return !exclude
    }

}
