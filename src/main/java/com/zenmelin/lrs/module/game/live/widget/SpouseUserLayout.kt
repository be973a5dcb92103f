/*
 * Binds anchor-type seat data to the two avatar views in the inflated layout, in groom-then-bride
 * order, and serves the SeatLayout lookups from a map of those views. setupPositions clears the
 * map and handles only POSITION_ANCHOR entries. Each bound view is stored under a key made from
 * the type number followed by the position num, and getPosition and getPositionsByType rebuild
 * that key to find it. The map is cleared on detach, so setupPositions has to run again before any
 * lookup returns a view.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live

/**
 * 夫妻座位布局（包括新郎新娘的位置）
 */
class SpouseUserLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), SeatLayout {

    /**
     * The lazy holder creates the map on first use. Every member reaches it through the delegated
     * positions property.
     */
    private val positionsLazy = lazy { mutableMapOf<String, LiveAvatarView>() }
    private val positions by positionsLazy

    private var avatarClickListener: OnAvatarClickListener? = null

    init {
        inflate(context, ResourceHelper.getLayoutId("layout_spouse_seats"), this)
    }

    override fun setOnBottomButtonClickAction(action: (LiveAvatarView) -> Unit) {
        super.setOnBottomButtonClickAction(action)
    }

    override fun onDetachedFromWindow() {
        positions.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Only POSITION_ANCHOR pairs are bound. Every other type is ignored, so lookups for those
     * types return empty results or null.
     */
    override fun setupPositions(vararg seats: Pair<Live.PositionType, List<Live.Position>>) {
        positions.clear()
        seats.forEach {
            when(it.first) {
                Live.PositionType.POSITION_ANCHOR -> setupSpousePositions(it)
                else -> {}
            }
        }
    }

    override fun getAllPositions(): List<LiveAvatarView> {
        return positions.values.toList()
    }

    /**
     * Matches keys by their prefix string. For example, if the type number is 1, the keys "10" and
     * "11" both match.
     */
    override fun getPositionsByType(type: Live.PositionType): List<LiveAvatarView> {
        return positions.filter {
            it.key.startsWith(type.number.toString())
        }.values.toList()
    }

    override fun findPositionInType(type: Live.PositionType, uid: String): LiveAvatarView? {
        return getPositionsByType(type).firstOrNull {
            it.positionWrapper?.user?.userId == uid
        }
    }

    override fun setOnAvatarViewClickListener(listener: OnAvatarClickListener?) {
        avatarClickListener = listener
    }

    private fun setupSpousePositions(seat: Pair<Live.PositionType, List<Live.Position>>) {
        val positionViews = listOf(
                findViewByName<LiveAvatarView>(this, "groom_seat"),
                findViewByName<LiveAvatarView>(this, "bride_seat")
        )
        // Views are bound only when exactly two positions arrive. Any other count leaves both
        // views unbound and the map empty.
        if (seat.second.size == positionViews.size){
            seat.second.forEachIndexed { index, pos ->
                val v = positionViews[index]
                v.setupPositionWrapper(SeatSlot(pos))
                // The ARGB literal has alpha FF, so as a Long it is larger than Int.MAX_VALUE and
                // needs toInt for the color setter.
                v.setTextColor(0xFF313239.toInt())
                v.setOnClickListener {
                    // The listener is read when the click happens, so a listener set after
                    // setupPositions still receives clicks.
                    avatarClickListener
                            ?.onAvatarClick(seat.first, pos.num, v)
                }
                // The key is the type number followed by pos.num. For example, type number 1 and
                // num 0 give "10".
                positions["${seat.first.number}${pos.num}"] = v
            }
        }
    }

    override fun getPosition(type: Live.PositionType, index: Int): LiveAvatarView? {
        // The index here means the position num used when binding, not the view's place in the
        // list.
        return positions["${type.number}${index}"]
    }

    override fun findPositionByUid(uid: String): LiveAvatarView? {
        // This searches every bound view regardless of type and returns the first one whose seat
        // user has this uid.
        return positions.values.firstOrNull {
            it.positionWrapper?.user?.userId == uid
        }
    }
}
