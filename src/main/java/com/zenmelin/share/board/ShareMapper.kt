/*
 * Converts between the board's ShareChannel values and Umeng's SHARE_MEDIA, gives Chinese display
 * labels for the supported platforms, and turns ShareContent into the UMediaObject that Umeng
 * shares. toShareMedia is defined for every channel. fromShareMedia and getMediaLabel return null
 * for a null platform or one outside the five mapped ones.
 */
package com.zenmelin.share.board

import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.media.UMediaObject
import com.umeng.socialize.media.UMusic

object ShareMapper {

    fun toShareMedia(type: ShareChannel): SHARE_MEDIA {
        // The when is used as a value with no else, so a new ShareChannel constant will not
        // compile until it is mapped here.
        return when (type) {
            ShareChannel.WX -> SHARE_MEDIA.WEIXIN
            ShareChannel.Circle -> SHARE_MEDIA.WEIXIN_CIRCLE
            ShareChannel.QQ -> SHARE_MEDIA.QQ
            ShareChannel.QZone -> SHARE_MEDIA.QZONE
            ShareChannel.More -> SHARE_MEDIA.MORE
        }
    }

    /**
     * Inverse of toShareMedia: for each channel c, fromShareMedia(toShareMedia(c)) gives c back.
     */
    fun fromShareMedia(media: SHARE_MEDIA?): ShareChannel? {
        media ?: return null

        when (media) {
            SHARE_MEDIA.WEIXIN -> return ShareChannel.WX
            SHARE_MEDIA.WEIXIN_CIRCLE -> return ShareChannel.Circle
            SHARE_MEDIA.QQ -> return ShareChannel.QQ
            SHARE_MEDIA.QZONE -> return ShareChannel.QZone
            SHARE_MEDIA.MORE -> return ShareChannel.More
            else -> return null
        }
    }

    fun getMediaLabel(media: SHARE_MEDIA?): String? {
        media ?: return null

        when (media) {
            SHARE_MEDIA.WEIXIN -> return "微信"
            SHARE_MEDIA.WEIXIN_CIRCLE -> return "微信朋友圈"
            SHARE_MEDIA.QQ -> return "QQ"
            SHARE_MEDIA.QZONE -> return "QQ空间"
            SHARE_MEDIA.MORE -> return "更多"
            else -> return null
        }
    }

    fun buildMediaObject(context: Context, content: ShareContent): UMediaObject {
        return when (content) {
            is ShareContent.WebContent -> {
                UMWeb(content.destUrl).apply {
                    setTitle(content.title)
                    setDescription(content.description)
                    // thumb is a val of a data class, so the checks smart-cast it: an Int becomes
                    // a resource-based UMImage, a String a string-based one, and any other type
                    // leaves the thumb unset.
                    val icon = if (content.thumb is Int) {
                        UMImage(context, content.thumb)
                    }
                    else if (content.thumb is String) {
                        UMImage(context, content.thumb)
                    }
                    else null
                    icon?.let { setThumb(it) }
                }
            }
            is ShareContent.MusicContent -> {
                UMusic(content.destUrl).apply {
                    setTitle(content.title)
                    setDescription(content.description)
                    // MusicContent's properties are vars, which cannot be smart-cast, so each
                    // branch casts explicitly after its type check.
                    val icon = if (content.thumb is Int) {
                        UMImage(context, content.thumb as Int)
                    }
                    else if (content.thumb is String) {
                        UMImage(context, content.thumb as String)
                    }
                    else null
                    icon?.let { setThumb(it) }
                    setmTargetUrl(content.targetUrl)
                }
            }
            is ShareContent.ImageContent -> {
                // The same bitmap is wrapped twice, once as the shared image and once as its
                // thumbnail.
                UMImage(context, content.bitmap).apply {
                    setThumb(UMImage(context, content.bitmap))
                }
            }
        }
    }
}
