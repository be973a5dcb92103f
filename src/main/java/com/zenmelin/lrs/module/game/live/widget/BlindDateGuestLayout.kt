/*
 * Hosts the guest seats plus two SVGA animations, a countdown and a start effect. Each play method
 * shows its view and loads an asset path into it with a new parser, and hideCountdown stops and
 * hides the countdown. setupPositions binds server positions to the avatar views in the inflated
 * layout. It also records each view in a caller-owned map so other code can find a seat by key.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.dpToPxFloat
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.setOnSafeClickListener
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.lrs.util.SvgaUtil
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser

/**
 * 嘉宾的位置
 */
class BlindDateGuestLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val countdownView: SVGAImageView
    private var startAnimView : SVGAImageView

    init {
        inflate(this, "layout_blind_date_guest_users")
        countdownView = findViewByName(this, "countdownView")
        startAnimView = findViewByName(this, "startAnimView")
    }

    fun playCountdown(seconds: Int) {
        setVisible(countdownView, true)
        SvgaUtil.loadSvgaInto(
            SVGAParser(ResourceHelper.getContext()),
            "vr/bd/countdown.svga",
            countdownView
        )
    }

    /**
     * The flag is passed straight to stopAnimation, and the view is hidden either way.
     */
    fun hideCountdown(stop: Boolean) {
        countdownView.stopAnimation(stop)
        setVisible(countdownView, false)
    }

    fun playStartAnim() {
        setVisible(startAnimView, true)
        SvgaUtil.loadSvgaInto(
            SVGAParser(ResourceHelper.getContext()),
            "vr/bd/start.svga",
            startAnimView
        )
    }

    /**
     * 设置嘉宾位置
     */
    fun setupPositions(
        list: Pair<Live.PositionType, List<Live.Position>>,
        positions: MutableMap<String, LiveAvatarView>,
        avatarClickListener: OnAvatarClickListener?,
        onBottomClick: ((av: LiveAvatarView) -> Unit)?
    ) {
        // Avatar views are matched to positions by their avatarNum order, not by layout order, so
        // the list must follow the same numbering.
        val avatarViews = getChildren(this).filterIsInstance<LiveAvatarView>().sortedBy { v -> v.avatarNum }
        // If the counts differ, nothing is bound and the map stays unchanged.
        if (list.second.size == avatarViews.size) {
            list.second.forEachIndexed { i, position ->
                val avatarView = avatarViews[i]
                avatarView.setupPositionWrapper(SeatSlot(position))
                avatarView.setTextColor(Color.WHITE)
                // A tap reports the position type, the seat number and the tapped view.
                setOnSafeClickListener(avatarView) { avatarClickListener?.onAvatarClick(list.first, position.num, avatarView) }
                avatarView.setBottomButtonClickAction(onBottomClick)
                avatarView.setNameStyle(false, dpToPxFloat(8F), dpToPx(4))
                // The key joins the type's number and the seat number as text, e.g. type 2 and
                // seat 3 give "23". An existing entry under that key is replaced.
                positions["${list.first.number}${position.num}"] = avatarViews[i]
            }
        }
    }
}
