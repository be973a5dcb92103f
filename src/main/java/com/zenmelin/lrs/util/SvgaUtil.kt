/*
 * Loads SVGA animations from either a URL or an asset name. parser picks the source from the
 * prefix. load and microphoneParser build on parser, and SvgaUtil exposes both to Java callers as
 * static methods.
 */
package com.zenmelin.lrs.util

import com.zenmelin.lrs.AppController
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.AppLogger
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.lang.ref.WeakReference
import java.net.URL

/**
 * 简易解析svga
 * @param nameOrUrl url或assets名称
 */
fun SVGAParser.parser(
    nameOrUrl: String,
    callback: SVGAParser.ParseCompletion?
) {
    if (nameOrUrl.startsWith("http://") || nameOrUrl.startsWith("https://")) {
        parse(URL(nameOrUrl), callback)
    } else {
        parse(nameOrUrl, callback)
    }
}

/**
 * 判断是否是svga, 否则使用默认drawable
 */
fun SVGAImageView.microphoneParser(
    icon: String?,
    callback: SVGAParser.ParseCompletion?,
) {
    // Only names ending in .svga are parsed, with a new parser each time. The result goes only to
    // callback, which has to put it on the view. Null or other icons show the voice_recording
    // drawable instead.
    if (icon != null && icon.endsWith(".svga")) {
        val parser = SVGAParser(AppController.getContext())
        parser.parser(icon, callback)
    } else {
        val resId = ResourceHelper.getDrawableId("voice_recording")
        setImageResource(resId)
    }
}

/**
 * 静默加载svga动画到view, 弱引用 view
 */
fun SVGAParser.load(icon: String?, view: SVGAImageView) {
    // A null icon does nothing at all.
    if (icon != null) {
        val ref = WeakReference(view)
        parser(icon, object: SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // 全程采用弱引用view
                val fv = ref.get() ?: return
                // Parsing finishes asynchronously, so the view may be gone by this point. When it
                // is still there, it gets the animation and starts playing it right away.
                fv.setVideoItem(videoItem)
                fv.startAnimation()
            }

            override fun onError() {
                // Failures are only logged; the view keeps whatever it was showing before.
                AppLogger.logFormattedInfo("Parser", "svga url decoder error")
            }
        })
    }
}

/**
 * The loads above under the names the Java and Kotlin screens call.
 */
object SvgaUtil {
    @JvmStatic
    fun loadSvgaInto(parser: SVGAParser, icon: String?, view: SVGAImageView) = parser.load(icon, view)

    @JvmStatic
    fun loadSvgaOrImage(view: SVGAImageView, icon: String?, callback: SVGAParser.ParseCompletion?) =
        view.microphoneParser(icon, callback)
}
