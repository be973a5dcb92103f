package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.ktx.spToPx
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * 房间用户座位显示界面
 */
class VoiceUserLayout @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayoutCompat(context, set, defStyle), SeatLayout {

    /**
     * Host avatars take 24% of the screen width, so a 1080 px wide screen gives 259 px per host
     * avatar.
     */
    private val hostAvatarSize: Int = (DensityUtil.getScreenWidth(context) * 0.24f).toInt()
    /**
     * Guest avatars split the screen width, less 46dp, into four equal columns: on a 1080 px
     * screen at density 3, 46dp is 138 px, so each guest avatar is (1080 - 138) / 4 = 235 px.
     */
    private val guestAvatarSize: Int = (DensityUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 46f)) / 4

    /**
     * Read only when a click happens, so replacing it affects avatars that already exist; while it
     * is null, clicks do nothing.
     */
    private var avatarClickListener: OnAvatarClickListener? = null

    private fun dpToPx(dp: Float): Int {
        return DensityUtil.dpToPx(context, dp)
    }

    /**
     * Adds no behaviour and forwards straight to the SeatLayout implementation.
     */
    override fun setOnBottomButtonClickAction(action: (LiveAvatarView) -> Unit) {
        super.setOnBottomButtonClickAction(action)
    }

    /**
     * 座位类型+座位号
     */
    private val positions: MutableMap<String, LiveAvatarView> by lazy { mutableMapOf<String, LiveAvatarView>() }

    init {
        // Property initializers and init blocks run in declaration order, so this inflate must
        // stay above hostLayout and guestLayout or their lookups would run on an empty view.
        inflate(context,  ResourceHelper.getLayoutId("layout_voice_seats"), this)
    }

    private var hostLayout: LinearLayoutCompat? = findViewByName("hostLayout")
    private var guestLayout: LinearLayoutCompat? = findViewByName("guestLayout")

    /**
     * Only builds empty host avatars; binding them to seats and click handlers happens in
     * setupHostPositions.
     */
    private fun setupHostLayout(count: Int) {
        hostLayout?.removeAllViews()
        (0 until count).forEach {
            hostLayout?.addView(createHostAvatar(hostAvatarSize))
        }
    }

    /**
     * The guest layout must hold at least two row ViewGroups. Indices 0 to 3 go into the first row
     * and every later index goes into the second, so a count of 6 gives 4 avatars plus 2.
     */
    private fun setupGuestLayout(count: Int) {
        val gusetLayout = this.guestLayout ?: return
        val avatarRows = gusetLayout.getChildren()
        avatarRows.forEach {
            if (it is ViewGroup) it.removeAllViews()
        }
        (0 until count).forEach {
            // The index is passed so createGuestAvatar can choose margins by column and row.
            val avatar = createGuestAvatar(it, guestAvatarSize, 4)
            if (it < 4) {
                (avatarRows[0] as ViewGroup).addView(avatar)
            } else {
                (avatarRows[1] as ViewGroup).addView(avatar)
            }
        }
    }

    /**
     * Only the lookup map is cleared here; each matching pair rebuilds its own layout. Pairs of
     * any type other than anchor or seat are ignored.
     */
    override fun setupPositions(vararg seats: Pair<Live.PositionType, List<Live.Position>>) {
        // 重置状态
        positions.clear()
        seats.forEach {
            if (it.first == Live.PositionType.POSITION_ANCHOR) {
                setupHostPositions(it)
            } else if (it.first == Live.PositionType.POSITION_SEAT) {
                setupGuestPositions(it)
            }
        }
    }

    private fun setupHostPositions(pair: Pair<Live.PositionType, List<Live.Position>>) {
        setupHostLayout(pair.second.size)
        // Children are matched to positions by list order. The map key joins the type number and
        // the seat number, so a type number of 1 with seat 2 gives the key "12".
        pair.second.forEachIndexed { index, position ->
            val avatar = hostLayout?.getChildAt(index)
            if (avatar is LiveAvatarView) {
                avatar.setupPositionWrapper(SeatSlot(position))
                // 设置点击事件
                avatar.setOnClickListener {
                    // Reports the seat number from the position data, not the child index.
                    avatarClickListener?.onAvatarClick(pair.first, position.num, avatar)
                }
                // 标记最初始的座位信息
                positions["${pair.first.number}${position.num}"] = avatar
            }
        }
    }

    private fun setupGuestPositions(pair: Pair<Live.PositionType, List<Live.Position>>) {
        setupGuestLayout(pair.second.size)
        val avatarRows = guestLayout?.getChildren() ?: return
        // Uses the same row split as setupGuestLayout: row 0 for indices 0 to 3, row 1 at index -
        // 4 for the rest.
        pair.second.forEachIndexed { index, position ->
            if (index < 4) {
                val avatar = (avatarRows[0] as ViewGroup).getChildAt(index)
                if (avatar is LiveAvatarView) {
                    avatar.setupPositionWrapper(SeatSlot(position))
                    // 设置点击事件
                    avatar.setOnClickListener {
                        avatarClickListener?.onAvatarClick(pair.first, position.num, avatar)
                    }
                    // 标记最初始的座位信息
                    positions["${pair.first.number}${position.num}"] = avatar
                }
            } else {
                val avatar = (avatarRows[1] as ViewGroup).getChildAt(index - 4)
                if (avatar is LiveAvatarView) {
                    avatar.setupPositionWrapper(SeatSlot(position))
                    // 设置点击事件
                    avatar.setOnClickListener {
                        avatarClickListener?.onAvatarClick(pair.first, position.num, avatar)
                    }
                    // 标记最初始的座位信息
                    positions["${pair.first.number}${position.num}"] = avatar
                }
            }
        }
    }

    /**
     * The first avatar of each row gets no left margin and the others get 12dp. Any index past the
     * first row gets a 6dp top margin, so index 4 has left 0 and top 6dp.
     */
    private fun createGuestAvatar(index: Int, avatarSize: Int, columnCount: Int): LiveAvatarView {
        val avatar = LiveAvatarView(context)
        avatar.setNameStyle(false, spToPx(10f), dpToPx(6))

        // 确定头像大小
        avatar.setAvatarSize(avatarSize)
        // 设置lp
        val lp = ViewGroup.MarginLayoutParams(avatarSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置左边距
        lp.leftMargin = if (index % columnCount == 0) 0 else dpToPx(12f)
        // 设置上边距
        lp.topMargin = if (index >= columnCount) dpToPx(6f) else 0
        avatar.layoutParams = lp
        return avatar
    }

    /**
     * Unlike guest avatars, every host avatar gets the 12dp left margin, including the first.
     */
    private fun createHostAvatar(avatarSize: Int): LiveAvatarView {
        val avatar = LiveAvatarView(context)
        avatar.setNameStyle(true, spToPx(12f), dpToPx(6))
        // 确定头像大小
        avatar.setAvatarSize(avatarSize)
        // 设置lp
        val lp = ViewGroup.MarginLayoutParams(avatarSize, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 设置左边距
        lp.leftMargin = dpToPx(12f)
        avatar.layoutParams = lp
        return avatar
    }

    /**
     * 重置主持的布局, 返回移除的座位信息
     */
    fun resizeHostLayout(count: Int): MutableList<Pair<Int, Int>> {
        // This local list shadows the positions map, which is why the map is reached as
        // this.positions further down.
        val positions = mutableListOf<Pair<Int, Int>>()
        val avatarList = hostLayout?.getChildren() ?: return positions
        // An unchanged count returns an empty list and touches nothing.
        if (avatarList.size == count) return positions
        // Shrinking removes views from the end. With 4 children and a count of 2, it takes the
        // values 4 and 3 and removes indices 3 and 2, recording each removed seat's type number
        // and seat number first.
        if (avatarList.size > count) {
            (avatarList.size downTo count + 1).forEach {
                // 获取到当前的子布局
                val child = avatarList[it - 1]
                if (child is LiveAvatarView) {
                    val pos = child.positionWrapper?.position
                    if (pos != null) {
                        positions.add(pos.type.number to pos.num)
                    }
                    child.resetSeat()
                }
                // 移除最后一个玩家
                hostLayout?.removeViewAt(it - 1)
            }
        } else {
            (0 until count - avatarList.size).forEach {
                // New seats continue numbering after the existing children, so 2 existing and a
                // count of 4 create seats 3 and 4.
                val seatNum = avatarList.size + it + 1
                val type = Live.PositionType.POSITION_ANCHOR
                val avatar = createHostAvatar(hostAvatarSize)
                hostLayout?.addView(avatar)
                avatar.setupPositionWrapper(SeatSlot(buildPosition(type, seatNum)))
                avatar.setOnClickListener {
                    avatarClickListener?.onAvatarClick(type, seatNum, avatar)
                }
                // 标记最初始的座位信息
                this.positions["${type.number}${seatNum}"] = avatar
            }
        }
        // Holds removed seats when shrinking and stays empty when growing.
        return positions
    }

    /**
     * 重置玩家的布局,返回自己的座位号和移除的座位信息
     */
    fun resizeGuestLayout(count: Int): Pair<Int, MutableList<Pair<Int, Int>>> {
        val positions = mutableListOf<Pair<Int, Int>>()
        // Without a guest layout the result is -1 with no removed seats.
        val guestLayout = guestLayout ?: return Pair(-1, positions)

        // Stays -1 unless the current user sat in one of the seats reset below.
        var myPosition = -1
        val avatarRows = guestLayout.getChildren()
        // The old capacity is the number of visible, non-empty rows times four, so two showing
        // rows give 8.
        val rowCount = avatarRows.count {
            it.visibility == View.VISIBLE && (it as ViewGroup).childCount > 0
        }
        val oldCount = rowCount * 4
        if (oldCount == count) {
            // 什么都不做
        } else if (oldCount > count) {
            // A count of 0 hides every row and resets each seat. The current user is detected by
            // comparing the seat's user id with the session key.
            if (count == 0) {
                avatarRows.forEach {
                    it.visibility = View.GONE
                    // A row that is not a ViewGroup is still hidden but then skipped.
                    val guestRow = it as? ViewGroup ?: return@forEach
                    guestRow.getChildren().forEach { childAt ->
                        if (childAt is LiveAvatarView) {
                            val userId = childAt.positionWrapper?.user?.userId
                            if (userId != null && userId == UserManager.get().sessionKey) {
                                myPosition = childAt.positionWrapper?.seatNumber ?: -1
                            }
                            val pos = childAt.positionWrapper?.position
                            if (pos != null) {
                                positions.add(pos.type.number to pos.num)
                            }
                            childAt.resetSeat()
                        }
                    }
                }
            } else {
                // Any other smaller count hides only the last row, so 8 to 4 hides the second row.
                // Its avatars stay attached and are only reset, which matters for setupSeatRow
                // later.
                val lastGuestRow = avatarRows.last()
                lastGuestRow.visibility = View.GONE
                // If the last row is not a ViewGroup, it returns here with nothing collected.
                val guestRow = lastGuestRow as? ViewGroup ?: return Pair(myPosition, positions)
                guestRow.getChildren().forEach { childAt ->
                    if (childAt is LiveAvatarView) {
                        val userId = childAt.positionWrapper?.user?.userId
                        if (userId != null && userId == UserManager.get().sessionKey) {
                            myPosition = childAt.positionWrapper?.seatNumber ?: -1
                        }
                        val pos = childAt.positionWrapper?.position
                        if (pos != null) {
                            positions.add(pos.type.number to pos.num)
                        }
                        childAt.resetSeat()
                    }
                }
            }
        } else {
            // Growing to 4 shows and fills row 0 with seats 1 to 4. Any other larger count shows
            // every row, filling row 0 with seats 1 to 4 and row 1 with seats 5 to 8.
            if (count == 4) {
                val childRow = avatarRows[0] as ViewGroup
                childRow.visibility = View.VISIBLE
                setupSeatRow(0, 4, childRow)
            } else {
                avatarRows.forEachIndexed { index, view ->
                    val childRow = view as ViewGroup
                    childRow.visibility = View.VISIBLE
                    if (index == 0) {
                        setupSeatRow(0, 4, childRow)
                    } else if (index == 1) {
                        setupSeatRow(4, 8, childRow)
                    }
                }
            }
        }
        return myPosition to positions
    }

    /**
     * Rows already holding four or more avatars are left as they are, so a row hidden by a shrink
     * keeps its reset avatars and map entries when shown again. Otherwise the row is rebuilt with
     * seat numbers index + 1.
     */
    fun setupSeatRow(start: Int, end: Int, parent: ViewGroup) {
        if (parent.childCount >= 4) return
        parent.removeAllViews()
        (start until end).forEach { index ->
            val seatNum = index + 1
            val type = Live.PositionType.POSITION_SEAT
            // Passing the overall index, not the index within the row, gives index 4 no left
            // margin and a 6dp top margin.
            val avatar = createGuestAvatar(index, guestAvatarSize, 4)
            parent.addView(avatar)
            avatar.setupPositionWrapper(SeatSlot(buildPosition(type, seatNum)))
            avatar.setOnClickListener {
                avatarClickListener?.onAvatarClick(type, seatNum, avatar)
            }
            // 标记最初始的座位信息
            positions["${type.number}${seatNum}"] = avatar
        }
    }

    /**
     * Locally created seats start open with the microphone open and carry no user.
     */
    private fun buildPosition(positionType: Live.PositionType, seatNumber: Int): Live.Position {
        // 构造座位信息
        return Live.Position.newBuilder()
                .setType(positionType)
                .setMicrophoneOpen(true)
                .setOpen(true)
                .setNum(seatNumber)
                .build()
    }

    /**
     * Uses the same key format as every writer to the map, and returns null when no seat matches.
     */
    override fun getPosition(type: Live.PositionType, index: Int): LiveAvatarView? {
        return positions["${type.number}$index"]
    }

    /**
     * mutableMapOf keeps insertion order, so the first matching seat in that order is returned.
     */
    override fun findPositionByUid(uid: String): LiveAvatarView? {
        return positions.values.find {
            it.positionWrapper?.user?.userId == uid
        }
    }

    /**
     * Returns a new list, so changing it does not change the map.
     */
    override fun getAllPositions(): MutableList<LiveAvatarView> {
        return positions.values.toMutableList()
    }

    /**
     * Matches on the key's string prefix, which is the type number.
     */
    override fun getPositionsByType(type: Live.PositionType): MutableList<LiveAvatarView> {
        return positions.filter { it.key.startsWith(type.number.toString()) }.values.toMutableList()
    }

    /**
     * Narrows the search to seats of one type before matching the user id.
     */
    override fun findPositionInType(type: Live.PositionType, uid: String): LiveAvatarView? {
        return getPositionsByType(type).find {
            it.positionWrapper?.user?.userId == uid
        }
    }

    /**
     * Passing null turns off click reporting.
     */
    override fun setOnAvatarViewClickListener(listener: OnAvatarClickListener?) {
        avatarClickListener = listener
    }
}
