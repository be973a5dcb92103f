/*
 * Installs a 28 MiB HTTP response cache in an "http" folder under the app cache directory,
 * reaching android.net.http.HttpResponseCache by reflection so that any failure is logged, not
 * thrown, and then turns off SVGA player logging.
 */
package com.zenmelin.lrs.manager

import android.content.Context
import com.opensource.svgaplayer.utils.log.SVGALogger
import com.zenmelin.wolf.common.util.LogUtil
import java.io.File

/**
 * 负责进行HttpCache缓存的安装
 */
object HttpCacheInstaller {
    @JvmStatic
    fun install(context: Context) {
        val ctx = context.applicationContext
        val httpCacheDir = File(ctx.cacheDir, "http")
        val httpCacheSize = 28 * 1024 * 1024

        try {
            val httpCacheClass = Class.forName("android.net.http.HttpResponseCache")
            val method = httpCacheClass.getMethod("install", File::class.java, Long::class.java)
            method.isAccessible = true
            // The call is static, so the receiver is null; the Int size is widened to Long to
            // match the looked-up signature.
            method.invoke(null, httpCacheDir, httpCacheSize.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.log("SvgaUseMgr", "http缓存设置失败，将会导致缓存不可用")
        }

        SVGALogger.setLogEnabled(false)
    }
}
