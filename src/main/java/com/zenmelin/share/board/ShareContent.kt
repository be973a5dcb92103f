/*
 * A closed set of share payloads: a web link, a music track and a bitmap image. Because the class
 * is sealed, ShareMapper.buildMediaObject can match every subclass without an else branch, and
 * adding a subclass forces that mapping to be updated.
 */
package com.zenmelin.share.board

import android.graphics.Bitmap

sealed class ShareContent {

    /**
     * thumb is typed Any, but ShareMapper only uses an Int or a String; any other value means the
     * payload is shared without a thumbnail.
     */
    data class WebContent(val title: String,
                          val destUrl: String,
                          val thumb: Any,
                          val description: String? = null): ShareContent() {

        override fun toString(): String {
            return "UMShareWeb(title=$title, destUrl=$destUrl, thumb=$thumb, description=$description)"
        }
    }

    /**
     * Every property has a private setter and no members assign them, so the values seen outside
     * keep their null defaults.
     */
    class MusicContent protected constructor(): ShareContent() {
        var title: String? = null
            private set
        var destUrl: String? = null
            private set
        var targetUrl: String? = null
            private set
        var thumb: Any? = null
            private set
        var description: String? = null
            private set

        /**
         * Value equality over all five fields, with nulls equal only to nulls.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is MusicContent
                    && title == other.title
                    && destUrl == other.destUrl
                    && targetUrl == other.targetUrl
                    && thumb == other.thumb
                    && description == other.description
        }

        /**
         * Each field's hash, or 0 for null, is folded in with a multiplier of 31, matching the
         * fields compared in equals.
         */
        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = result * 31 + (destUrl?.hashCode() ?: 0)
            result = result * 31 + (targetUrl?.hashCode() ?: 0)
            result = result * 31 + (thumb?.hashCode() ?: 0)
            result = result * 31 + (description?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UMShareMusic(title=$title, destUrl=$destUrl, targetUrl=$targetUrl, thumb=$thumb, description=$description)"
        }
    }

    /**
     * As a data class, equality covers the private thumb as well as the other three fields.
     */
    data class ImageContent(val title: String,
                            val content: String,
                            private val thumb: Int,
                            val bitmap: Bitmap) : ShareContent() {

        override fun toString(): String {
            return "UMShareImage(title=$title, content=$content, thumb=$thumb, bitmap=$bitmap)"
        }
    }
}
