package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.v4.text.HtmlCompat
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import cn.iwgang.simplifyspan.a_2
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.dpToPxFloat
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.lrs.module.game.live.data.ChatMessage
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * 直播消息聊天条目
 */
class LiveChatRow @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
    ) : FrameLayout(context, attributeSet, defStyle), cn.iwgang.simplifyspan.a.c_2 {

    private val levelTextSize = DensityUtil.dpToPxFloat(context, 8F)
    private val levelColor : Int = Color.parseColor("#BB9266")
    private val textColor : Int = Color.parseColor("#DFDFDF")
    private val textView : TextView
    private var avatarSize = 50
    private var iconSize = 20

    private var messageClickListener : MessageClickListener? = null

    private var chatMessage : ChatMessage? = null

    /**
     * These dp sizes replace the pixel defaults above before any message is bound.
     */
    init {
        inflate(this, "layout_live_chat_txt")
        textView = findViewByName(this, "text")
        avatarSize = DensityUtil.dpToPx(context, 25F)
        iconSize = DensityUtil.dpToPx(context, 12F)
    }

    /**
     * Binds one message and returns this row for chaining. Highlighted messages render their
     * content as HTML, and the whole row becomes clickable.
     */
    fun setMessage(message: ChatMessage) : LiveChatRow {
        this.chatMessage = message
        if (message.highlighted) {
            textView.text = HtmlCompat.fromHtml(message.content, 0)
            // The listener is read at click time, so setting it after setMessage still takes
            // effect.
            setOnClickListener {
                messageClickListener?.onMessageClick(message, message.content)
            }
        } else {
            // Clears any row click left over from a previous highlighted message.
            setOnClickListener(null)
            // itemType selects the layout: 0, 1, 2, 3 and 5 are built here. Any other type yields
            // null, which leaves the text empty.
            val builder = when (message.itemType) {
                0 -> {
                    // The badge comes from the user status in message.num. A zero id skips the
                    // image and its trailing space.
                    val badgeResId = LiveUserStatusHelper.getStatusBadgeResId(Defined.LiveUserStatus.forNumber(message.num))
                    val builder = a_2()
                    if (badgeResId != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, badgeResId)
                        builder.b(cn.iwgang.simplifyspan.b.c_2(context, bitmap, avatarSize, iconSize, 2))
                        builder.a(" ")
                    }
                    builder.a(
                        cn.iwgang.simplifyspan.b.d(
                            "LV${message.count}", Color.WHITE, levelTextSize, levelColor
                        ).b(dpToPx(3)).c(dpToPx(3)).a(dpToPx(3)).a(dpToPxFloat(20F)).d(2).b(5).c(5)
                    )
                    builder.a(" ")
                    builder.a(
                        cn.iwgang.simplifyspan.b.f("${message.userId}:", textColor)
                            .a(cn.iwgang.simplifyspan.b.b_2(textView, this).a(0))
                    )
                    // Content is added after a space only when non-empty, so an empty message
                    // leaves just the badge, level and name.
                    if (!message.content.isNullOrEmpty()) {
                        builder.a(" ")
                        builder.a(message.content)
                    }
                    builder.a()
                }
                1 -> {
                    val iconRes = ResourceHelper.getDrawableId("ui_icon_vr_xitong")
                    val builder = a_2()
                    // A zero resource id drops the icon and its space; the same holds for types 2
                    // and 5.
                    if (iconRes != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, iconRes)
                        builder.b(cn.iwgang.simplifyspan.b.c_2(context, bitmap, avatarSize, iconSize, 2))
                        builder.a(" ")
                    }
                    // A null userId omits the name, leaving icon and content only.
                    if (message.userId != null) {
                        builder.a(cn.iwgang.simplifyspan.b.f(message.userId, textColor).a(cn.iwgang.simplifyspan.b.b_2(textView, this).a(0)))
                    }
                    if (!message.content.isNullOrEmpty()) {
                        builder.a(" ")
                        builder.a(message.content)
                    }
                    builder.a()
                }
                2 -> {
                    val iconRes = ResourceHelper.getDrawableId("ui_icon_vr_mushi")
                    val builder = a_2()
                    if (iconRes != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, iconRes)
                        builder.b(cn.iwgang.simplifyspan.b.c_2(context, bitmap, avatarSize, iconSize, 2))
                        builder.a(" ")
                    }
                    if (message.userId != null) {
                        builder.a(cn.iwgang.simplifyspan.b.f(message.userId, textColor).a(cn.iwgang.simplifyspan.b.b_2(textView, this).a(0)))
                    }
                    if (!message.content.isNullOrEmpty()) {
                        builder.a(" ")
                        builder.a(message.content)
                    }
                    builder.a()
                }
                3 -> {
                    val builder = a_2()
                    if (message.userId != null) {
                        builder.a(cn.iwgang.simplifyspan.b.f(
                            "${message.userId}:",textColor
                        ).a(cn.iwgang.simplifyspan.b.b_2(textView, this).a(0)))
                    }
                    // With a positive value and non-empty extra, content follows the name with no
                    // space, then extra in its own color. Otherwise content gets a leading space.
                    if (message.value > 0 && !message.extra.isNullOrEmpty()) {
                        builder.a(message.content)
                        if (!message.extra.isNullOrEmpty()) {
                            builder.a(
                                cn.iwgang.simplifyspan.b.f(message.extra, Color.parseColor("#F6BAFF")).a(
                                        cn.iwgang.simplifyspan.b.b_2(textView, this).a(0)
                                    )
                            )
                        }
                    } else if (!message.content.isNullOrEmpty()) {
                        builder.a(" ")
                        builder.a(message.content)
                    }
                    builder.a()
                }
                5 -> {
                    val iconRes = ResourceHelper.getDrawableId("ui_icon_gonggao")
                    val builder = a_2()
                    if (iconRes != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, iconRes)
                        builder.b(cn.iwgang.simplifyspan.b.c_2(context, bitmap, avatarSize, iconSize, 2))
                        builder.a(" ")
                    }
                    if (!message.content.isNullOrEmpty()) {
                        builder.a(" ")
                        builder.a(message.content)
                    }
                    builder.a()
                }
                else -> null
            }
            textView.text = builder
        }
        return this
    }

    /**
     * Callback from the span interface this row implements. It forwards the last bound message
     * with a value taken from the clicked span.
     */
    override fun a(view: TextView?, span: cn.iwgang.simplifyspan.customspan.a_2?) {
        messageClickListener?.onMessageClick(chatMessage, span?.a())
    }

    fun setOnMessageClickListener(listener: MessageClickListener?) {
        this.messageClickListener = listener
    }

    interface MessageClickListener {
        fun onMessageClick(message: ChatMessage?, content: String?)
    }
}
