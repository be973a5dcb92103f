/*
 * Binds wedding seat data to the fixed seat views of an inflated layout: two spouse seats, one
 * host seat and eight guest seats. setupPositions routes each type's positions to a helper. The
 * helper fills the matching views in list order, wires their clicks to the current listener and
 * records them in a map keyed by type number plus seat number. All lookup methods read that map,
 * which is emptied on each setup and on detach.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live

class WeddingUserLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SeatLayout {

    private val imageView: ImageView
    // key 为 麦位类型编号 + 座位号
    private val positions by lazy { mutableMapOf<String, LiveAvatarView>() }
    private var avatarClickListener: OnAvatarClickListener? = null

    init {
        View.inflate(context, ResourceHelper.getLayoutId("layout_wedding_seats"), this)
        imageView = findViewByName("imageView")
    }

    override fun onDetachedFromWindow() {
        // After detach every lookup returns empty or null until setupPositions runs again, though
        // the views keep their click handlers.
        positions.clear()
        super.onDetachedFromWindow()
    }

    override fun setupPositions(vararg seats: Pair<Live.PositionType, List<Live.Position>>) {
        // Starts from an empty map, so a type missing from this call loses its entries.
        positions.clear()
        seats.forEach {
            when (it.first) {
                Live.PositionType.POSITION_ANCHOR -> setupSpousePositions(it)
                Live.PositionType.POSITION_COMPERE -> setupHostPositions(it)
                Live.PositionType.POSITION_SEAT -> setupGuestPositions(it)
                else -> {
                    // Other seat types are skipped and the loop goes on with the next pair.
                    return@forEach
                }
            }
        }
    }

    override fun getAllPositions(): List<LiveAvatarView> {
        return positions.values.toList()
    }

    override fun getPositionsByType(type: Live.PositionType): List<LiveAvatarView> {
        return positions.filterKeys {
            // Keys are the type number followed by the seat number, and are filtered by whether
            // they start with the type number.
            it.startsWith("${type.number}")
        }.values.toList()
    }

    override fun findPositionInType(type: Live.PositionType, uid: String): LiveAvatarView? {
        // A view with no wrapper or no user never matches.
        return getPositionsByType(type).find { it.positionWrapper?.user?.userId == uid }
    }

    override fun findPositionByUid(uid: String): LiveAvatarView? {
        return positions.values.find { it.positionWrapper?.user?.userId == uid }
    }

    override fun getPosition(type: Live.PositionType, index: Int): LiveAvatarView? {
        // Builds the key as setup does, e.g. type number 3 and index 5 give "35"; index must be
        // the seat's num, not its place in the layout.
        return positions[type.number.toString() + index]
    }

    override fun setOnAvatarViewClickListener(listener: OnAvatarClickListener?) {
        avatarClickListener = listener
    }


    private fun setupSpousePositions(it: Pair<Live.PositionType, List<Live.Position>>) {
        val positionViews = listOf(findViewByName<LiveAvatarView>("groom_seat"),
            findViewByName<LiveAvatarView>("bride_seat"))
        // Needs exactly two positions; any other count leaves both views unbound and unregistered
        // for this call.
        if (it.second.size != positionViews.size) return
        it.second.forEachIndexed { index, position ->
            val view = positionViews[index]
            // Positions map to views by list order, so the first goes to the groom seat.
            view.setupPositionWrapper(SeatSlot(position))
            view.setTextColor(0xFF313239.toInt())
            // The listener is read at click time, so setting it after setup still takes effect.
            view.setOnClickListener { _ -> avatarClickListener?.onAvatarClick(it.first, position.num, view) }
            positions["${it.first.number}${position.num}"] = view
        }
    }

    private fun setupGuestPositions(it: Pair<Live.PositionType, List<Live.Position>>) {
        // Looks up guest_seat_1 to guest_seat_8; binding proceeds only for exactly eight
        // positions.
        val positionViews = (1..8).map { findViewByName<LiveAvatarView>("guest_seat_$it") }
        if (it.second.size != positionViews.size) return
        it.second.forEachIndexed { index, position ->
            val view = positionViews[index]
            view.setupPositionWrapper(SeatSlot(position))
            view.setTextColor(0xFF313239.toInt())
            view.setOnClickListener { _ -> avatarClickListener?.onAvatarClick(it.first, position.num, view) }
            positions["${it.first.number}${position.num}"] = view
        }
    }

    private fun setupHostPositions(it: Pair<Live.PositionType, List<Live.Position>>) {
        val positionViews = listOf(findViewByName<LiveAvatarView>("host_seat"))
        // The single host view is bound only when exactly one position is given.
        if (it.second.size != positionViews.size) return
        it.second.forEachIndexed { index, position ->
            val view = positionViews[index]
            view.setupPositionWrapper(SeatSlot(position))
            view.setTextColor(0xFF313239.toInt())
            view.setOnClickListener { _ -> avatarClickListener?.onAvatarClick(it.first, position.num, view) }
            positions["${it.first.number}${position.num}"] = view
        }
    }
}
