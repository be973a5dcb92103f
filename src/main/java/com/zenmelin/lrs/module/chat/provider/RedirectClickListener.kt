/*
 * Handles taps on a redirect link. Only redirect type 6 is passed on to the chat action listener,
 * with the live id and extra; other types do nothing.
 */
package com.zenmelin.lrs.module.chat.provider

import android.view.View
import com.zenmelin.app.chat.ChatManager
import com.zenmelin.app.chat.model.LiveInviteMessage

/**
 * 构造跳转点击事件
 */
internal class RedirectClickListener(private val message: LiveInviteMessage) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (message.redirectType == 6) {
            ChatManager.getInstance().actionListener?.onUserAction(
                message.redirectType,
                message.liveId,
                message.extra
            )
        }
    }
}
