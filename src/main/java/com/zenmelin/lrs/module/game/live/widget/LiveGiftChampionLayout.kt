/*
 * Shows one top-ranked gift-ranking entry as an avatar with head wear, a name, a formatted score
 * and an icon. The two setup overloads take either a ranked user or a ranked room, remember it in
 * item, and fill the same child views. An empty slot shows the placeholder name, a blank score, no
 * icon and no name drawable. Click listeners attach to the avatar only.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zenmelin.lrs.http.result.RankingResult
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.lrs.widget.AvatarImageView
import com.zenmelin.wolf.common.AppContext

class LiveGiftChampionLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarView: AvatarImageView
    private val nameView: TextView
    private val scoreView: TextView
    private val iconView: ImageView

    /**
     * Holds whatever the last setup call received, including null or a user with no id, so a click
     * handler can tell which entry is shown.
     */
    var item: MultiItemEntity? = null
        private set

    init {
        View.inflate(context, AppContext.getLayoutId("layout_gift_rank_champion"), this)
        avatarView = findViewByName("avatarView")
        nameView = findViewByName("nameView")
        scoreView = findViewByName("scoreView")
        iconView = findViewByName("icon")
    }

    /**
     * Only taps on the avatar reach the listener; the frame itself is not made clickable by this
     * call.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        avatarView.setOnClickListener(l)
    }

    fun setup(champion: RankingResult.RankUser?) {
        item = champion
        // A user whose id is null or empty is shown the same way as a missing entry.
        if (champion == null || champion.id.isNullOrEmpty()) {
            avatarView.setHeadWearUrl(null)
            avatarView.setAvatarUrl(null)
            nameView.text = "虚位以待"
            scoreView.text = ""
            setVisible(iconView, false)
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            setVisible(iconView, true)
            avatarView.setHeadWearUrl(champion.head)
            avatarView.setAvatarUrl(champion.avatar)
            nameView.text = champion.nickname
            // The gender icon goes in the end slot, to the right of the name.
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DisplayTextUtil.getGenderIconRes(champion.sex), 0)
            scoreView.text = DisplayTextUtil.formatTenThousand(champion.score)
            ImageLoader2.loadUrlIntoView(context, iconView, champion.icon)
        }
    }

    fun setup(champion: RankingResult.RoomRankItem?) {
        item = champion
        // Unlike the user overload, any non-null room is shown, whatever its fields hold.
        if (champion == null) {
            avatarView.setHeadWearUrl(null)
            avatarView.setAvatarUrl(null)
            nameView.text = "虚位以待"
            scoreView.text = ""
            setVisible(iconView, false)
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            setVisible(iconView, true)
            // Cleared explicitly because a room can be set after a user, and rooms have no head
            // wear to replace it.
            avatarView.setHeadWearUrl(null)
            avatarView.setAvatarUrl(champion.cover)
            nameView.text = champion.roomName
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            scoreView.text = DisplayTextUtil.formatTenThousand(champion.score)
            ImageLoader2.loadUrlIntoView(context, iconView, champion.icon)
        }
    }
}
