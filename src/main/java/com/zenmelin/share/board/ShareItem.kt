/*
 * Two kinds of share-board entry, each with a drawable icon and a label, keyed either by a
 * ShareChannel or by a plain Int type.
 */
package com.zenmelin.share.board

import android.support.annotation.DrawableRes

sealed class ShareItem {

    data class ThirdMenuItem(val type: ShareChannel, @DrawableRes val iconRes: Int, val text: String): ShareItem() {

        override fun toString(): String {
            return "ThirdMenu(type=$type, icon=$iconRes, text=$text)"
        }
    }

    data class AppMenuItem(val type: Int, @DrawableRes val iconRes: Int, val text: String): ShareItem() {

        override fun toString(): String {
            return "AppMenu(type=$type, icon=$iconRes, text=$text)"
        }
    }
}
