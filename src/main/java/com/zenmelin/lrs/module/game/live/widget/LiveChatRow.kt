/*
 * Renders one live-room chat line into a single TextView. setMessage shows highlighted messages as
 * HTML with a whole-row click. For other messages it builds a span string chosen by itemType: a
 * leading icon when the drawable resolves, the sender id as a clickable span, then the text.
 * Clicks on those spans come back through onClick, which reports the stored message and the tapped
 * span text to the listener set with setOnMessageClickListener.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.support.v4.text.HtmlCompat
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.customspan.CustomClickableSpan
import cn.iwgang.simplifyspan.other.OnClickableSpanClickListener
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialImageUnit
import cn.iwgang.simplifyspan.unit.SpecialLabelUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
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
    ) : FrameLayout(context, attributeSet, defStyle), OnClickableSpanClickListener {

    /**
     * Text size and colors used for the level label and for sender ids.
     */
    private val levelTextSize = DensityUtil.dpToPxFloat(context, 8F)
    private val levelColor : Int = Color.parseColor("#BB9266")
    private val textColor : Int = Color.parseColor("#DFDFDF")
    private val textView : TextView
    /**
     * These defaults are replaced in init by 25 dp and 12 dp, the sizes passed for each leading
     * icon image.
     */
    private var avatarSize = 50
    private var iconSize = 20

    private var messageClickListener : MessageClickListener? = null

    /**
     * Kept so that span clicks, which only know their own text, can report the message they belong
     * to.
     */
    private var chatMessage : ChatMessage? = null

    init {
        inflate(this, "layout_live_chat_txt")
        textView = findViewByName(this, "text")
        avatarSize = DensityUtil.dpToPx(context, 25F)
        iconSize = DensityUtil.dpToPx(context, 12F)
    }

    /**
     * Returns this so calls can be chained. Every call replaces the whole text, so a reused row
     * shows nothing left over from its previous message.
     */
    fun setMessage(message: ChatMessage) : LiveChatRow {
        this.chatMessage = message
        // Highlighted content is parsed as HTML, and the whole row becomes clickable, passing the
        // raw content to the listener.
        if (message.highlighted) {
            textView.text = HtmlCompat.fromHtml(message.content, 0)
            setOnClickListener {
                messageClickListener?.onMessageClick(message, message.content)
            }
        } else {
            // Clears any row click left over from an earlier highlighted message, since only
            // highlighted rows click as a whole.
            setOnClickListener(null)
            // Each branch returns the built text. An itemType with no branch yields null, which
            // leaves the TextView empty.
            val builder = when (message.itemType) {
                0 -> {
                    // message.num is read as a user status to pick a badge. A result of 0 means no
                    // badge, so the row starts with the level label.
                    val badgeResId = LiveUserStatusHelper.getStatusBadgeResId(Defined.LiveUserStatus.forNumber(message.num))
                    val builder = SimplifySpanBuild()
                    if (badgeResId != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, badgeResId)
                        builder.appendToFirst(SpecialImageUnit(context, bitmap, avatarSize, iconSize, 2))
                        builder.append(" ")
                    }
                    // The level label reads "LV" plus message.count, e.g. count 12 gives "LV12",
                    // drawn white on the level color with rounded corners.
                    builder.append(
                        SpecialLabelUnit(
                            "LV${message.count}", Color.WHITE, levelTextSize, levelColor
                        ).setPaddingLeft(dpToPx(3)).setPaddingRight(dpToPx(3)).setPadding(dpToPx(3)).setLabelBgRadius(dpToPxFloat(20F)).setGravity(2).setPaddingLeft(5).setPaddingRight(5)
                    )
                    builder.append(" ")
                    // The sender id plus a colon is a clickable span, so tapping it sends that
                    // text, e.g. "abc:", to onClick. A press background color of 0 is used.
                    builder.append(
                        SpecialTextUnit("${message.userId}:", textColor)
                            .setClickableUnit(SpecialClickableUnit(textView, this).setPressBgColor(0))
                    )
                    if (!message.content.isNullOrEmpty()) {
                        builder.append(" ")
                        builder.append(message.content)
                    }
                    builder.build()
                }
                1 -> {
                    // Types 1, 2 and 5 differ mainly in the leading drawable. A lookup result of 0
                    // skips the icon, so the text starts bare.
                    val iconRes = ResourceHelper.getDrawableId("ui_icon_vr_xitong")
                    val builder = SimplifySpanBuild()
                    if (iconRes != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, iconRes)
                        builder.appendToFirst(SpecialImageUnit(context, bitmap, avatarSize, iconSize, 2))
                        builder.append(" ")
                    }
                    // Here the sender id is appended without a colon, and only when it is present.
                    if (message.userId != null) {
                        builder.append(SpecialTextUnit(message.userId, textColor).setClickableUnit(SpecialClickableUnit(textView, this).setPressBgColor(0)))
                    }
                    if (!message.content.isNullOrEmpty()) {
                        builder.append(" ")
                        builder.append(message.content)
                    }
                    builder.build()
                }
                2 -> {
                    val iconRes = ResourceHelper.getDrawableId("ui_icon_vr_mushi")
                    val builder = SimplifySpanBuild()
                    if (iconRes != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, iconRes)
                        builder.appendToFirst(SpecialImageUnit(context, bitmap, avatarSize, iconSize, 2))
                        builder.append(" ")
                    }
                    if (message.userId != null) {
                        builder.append(SpecialTextUnit(message.userId, textColor).setClickableUnit(SpecialClickableUnit(textView, this).setPressBgColor(0)))
                    }
                    if (!message.content.isNullOrEmpty()) {
                        builder.append(" ")
                        builder.append(message.content)
                    }
                    builder.build()
                }
                3 -> {
                    val builder = SimplifySpanBuild()
                    if (message.userId != null) {
                        builder.append(SpecialTextUnit(
                            "${message.userId}:",textColor
                        ).setClickableUnit(SpecialClickableUnit(textView, this).setPressBgColor(0)))
                    }
                    // When value is positive and extra is present, content is appended with no
                    // separating space, and extra follows as a second clickable span in its own
                    // color. Otherwise only a space and the content follow.
                    if (message.value > 0 && !message.extra.isNullOrEmpty()) {
                        builder.append(message.content)
                        if (!message.extra.isNullOrEmpty()) {
                            builder.append(
                                SpecialTextUnit(message.extra, Color.parseColor("#F6BAFF")).setClickableUnit(
                                        SpecialClickableUnit(textView, this).setPressBgColor(0)
                                    )
                            )
                        }
                    } else if (!message.content.isNullOrEmpty()) {
                        builder.append(" ")
                        builder.append(message.content)
                    }
                    builder.build()
                }
                5 -> {
                    // Announcements carry no sender span, only the icon and the content.
                    val iconRes = ResourceHelper.getDrawableId("ui_icon_gonggao")
                    val builder = SimplifySpanBuild()
                    if (iconRes != 0) {
                        val bitmap = BitmapFactory.decodeResource(resources, iconRes)
                        builder.appendToFirst(SpecialImageUnit(context, bitmap, avatarSize, iconSize, 2))
                        builder.append(" ")
                    }
                    if (!message.content.isNullOrEmpty()) {
                        builder.append(" ")
                        builder.append(message.content)
                    }
                    builder.build()
                }
                else -> null
            }
            textView.text = builder
        }
        return this
    }

    /**
     * A null span reports a null text along with the stored message.
     */
    override fun onClick(view: TextView?, span: CustomClickableSpan?) {
        messageClickListener?.onMessageClick(chatMessage, span?.getClickText())
    }

    /**
     * Passing null removes the listener, after which both row and span clicks do nothing.
     */
    fun setOnMessageClickListener(listener: MessageClickListener?) {
        this.messageClickListener = listener
    }

    interface MessageClickListener {
        fun onMessageClick(message: ChatMessage?, content: String?)
    }
}
