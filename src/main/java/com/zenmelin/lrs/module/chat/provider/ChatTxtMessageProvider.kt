/*
 * Binds text chat rows for one direction, chosen by the send flag; only the view type and layout
 * differ between directions. bindExtra casts the message content to LiveInviteMessage and applies
 * the sender's chat bubble as a nine-patch background. Redirect messages get a clickable link
 * appended to the text. It then loads the avatar and head decoration and sets the avatar tap
 * handler.
 */
package com.zenmelin.lrs.module.chat.provider

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zenmelin.app.chat.model.EaseUser
import com.zenmelin.app.chat.model.LiveInviteMessage
import com.zenmelin.app.chat.provider.MessageItemProvider
import com.zenmelin.lrs.manager.ChatBubbleCache
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.ClickableLinkSpan
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.SimpleAvatarView
import com.zenmelin.wolf.common.ResourceHelper
import io.rong.imlib.model.Message

class ChatTxtMessageProvider(private val send: Boolean = true): MessageItemProvider() {
    
    override fun viewType(): Int = if (send) 11 else 10

    override fun layout(): Int = if (send) {
        ResourceHelper.getLayoutId("row_chat_txt_message_send")
    } else {
        ResourceHelper.getLayoutId("row_chat_txt_message_receive")
    }

    /**
     * The decoded bubble bitmap is kept on the provider and reused for later rows once set; while
     * it is null, each bind that has a user tries again.
     */
    private var bubble: Bitmap? = null

    override fun bindExtra(helper: BaseViewHolder, user: EaseUser?, msg: Message, position: Int) {
        val lContent = helper.getView<TextView>(ResourceHelper.getIdId("content"))
        // LinkMovementMethod lets taps reach the ClickableLinkSpan set below.
        lContent.movementMethod = LinkMovementMethod.getInstance()
        val message = msg.content as LiveInviteMessage

        //如果背景图为空，则回去一次，当缓存里拿到null的时候不再缓存
        if (bubble == null && user != null) {
            ChatBubbleCache.getInstance().getBubble(user.chatBubbleId)?.let {
                bubble = AppUtils.decodeBitmapIfExists(it.bubblePath)
            }
        }

        bubble?.let {
            AppUtils.setNinePatchBackground(lContent, it)
        }

        if(message.redirectType != 0) {
            //含有跳转的消息
            val content = "${message.content}${message.redirectTxt}"
            val spannableStr = SpannableString(content)
            // Example: content "Join" and redirectTxt "Go" give "JoinGo"; indexOf finds "Go" at 4,
            // so the span covers 4 to 6. indexOf takes the first match, which lies inside content
            // if content already contains that text.
            val start = content.indexOf(message.redirectTxt, 0)
            val end = start + message.redirectTxt.length
            spannableStr.setSpan(ClickableLinkSpan(RedirectClickListener(message), 0xFF3C73F0.toInt(), false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            lContent.text = spannableStr
            // A transparent highlight hides the tap highlight drawn over the link.
            lContent.highlightColor = Color.TRANSPARENT
        } else {
            lContent.text = message.content
        }
        val avatarView = helper.getView<SimpleAvatarView>(ResourceHelper.getIdId("avatarView"))
        val headDecoration = helper.getView<ImageView>(ResourceHelper.getIdId("decoration_head_iv"))
        val userLayout = helper.getView<RelativeLayout>(ResourceHelper.getIdId("user_avatar_rl"))
        // With a null user, nothing here sets the avatar images or the click listener.
        if (user != null) {
            ImageLoader2.loadAvatarUrl(avatarView.context, avatarView, user.avatar)
            ImageLoader2.loadUrlPlaceholder(headDecoration.context, headDecoration, user.headWear)
            userLayout.setOnClickListener(AvatarClickListener(msg, user, avatarView))
        }
    }
}
