/*
 * Gson model for share settings: an md5 string, a private list of games mapping a name to an image
 * URL, and a list of text styles. Fields default to an empty string and empty lists, and no
 * property has a public setter, so callers only read what parsing filled in.
 */
package com.zenmelin.lrs.util.share

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import java.util.Collections

class ShareConfig {
    @SerializedName("md5")
    val md5 : String = ""
    /**
     * 游戏信息
     */
    @SerializedName("games")
    private val games: List<GameInfo> = Collections.emptyList()

    @SerializedName("textInfo")
    val textInfos: List<TextInfo> = Collections.emptyList()

    fun getGameImageUrl(gameName: String): String? {
        // Returns the image of the first game whose name matches exactly, or null when no game
        // matches or its imageUrl is null.
        return games.find { it.name == gameName }?.imageUrl
    }

    class GameInfo {

        @SerializedName("gameName")
        var name: String? = null
            private set

        @SerializedName("imageUrl")
        var imageUrl: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            // equals and hashCode both use name and imageUrl; change them together.
            return this === other || other is GameInfo && this.name == other.name && this.imageUrl == other.imageUrl
        }

        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = result * 31 + (imageUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GameInfo(name=$name, image=$imageUrl)"
        }
    }

    class TextInfo {

        @SerializedName("textSize")
        var textSize: Int = 0
            private set

        @SerializedName("textColor")
        private var textColor: String? = null

        fun getTextColorValue(): Int {
            return try {
                // parseColor throws on null or unrecognised input. For example "#FF0000" gives
                // red, while null or "abc" falls back to black.
                Color.parseColor(textColor)
            } catch (ex: Exception) {
                Color.BLACK
            }
        }

        override fun equals(other: Any?): Boolean {
            return this === other || (other is TextInfo && this.textSize == other.textSize && this.textColor == other.textColor)
        }

        override fun hashCode(): Int {
            // Hash is textSize * 31 plus the color string's hash, or plus 0 when the color is
            // null.
            var result: Int = textSize
            result = result * 31 + (textColor?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TextInfo(textSize=$textSize, textColor=$textColor)"
        }
    }
}
