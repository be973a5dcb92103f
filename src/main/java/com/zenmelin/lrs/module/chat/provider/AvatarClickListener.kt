package com.zenmelin.lrs.module.chat.provider

import android.view.View
import com.zenmelin.app.chat.ChatManager
import com.zenmelin.app.chat.model.EaseUser
import com.zenmelin.lrs.widget.SimpleAvatarView
import io.rong.imlib.model.Message

internal class AvatarClickListener(
        private val message: Message,
        private val user: EaseUser,
        private val avatar: SimpleAvatarView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A tap on the avatar area is reported as onMessageAvatarClick, and nothing happens when
        // no action listener is set.
        ChatManager.getInstance().actionListener?.onMessageAvatarClick(message, user, avatar)
    }
}
