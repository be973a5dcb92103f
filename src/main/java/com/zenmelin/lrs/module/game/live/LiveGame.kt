/*
 * Holds the state of the live, wedding or CP room the user is in, in one process-wide object that
 * also acts as the room's presenter. A server room snapshot goes through applyRoomInfo. That
 * method sets the game type first, then derives the flags, seat count, online count, manager set,
 * anchor list and the current user's role from the snapshot. Later partial changes come through
 * updateRoomInfo and the single setters. Role checks such as isPending and isAnchor combine this
 * state with the UserManager session key, and reset restores most fields to defaults.
 */
package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.ktx.select
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.basic.GameBasePresenter
import com.zenmelin.lrs.module.game.live.data.RoomConfig
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.AppLogger

object LiveGame : GameBasePresenter<LiveMessageListener, LiveMainMessageParserHandler>() {

    /** The callers that reach the room state through an instance. */
    @JvmField
    val instance: LiveGame = this

    /**
     * Last room snapshot from the server. getGameId takes the room number from it, and the
     * RoomBase form of updateRoomInfo can only patch it once it is set.
     */
    private var roomInfo: Live.SRoomInfo? = null

    /**
     * User ids of room managers. Being a set, adding an id twice keeps one entry. applyRoomInfo
     * refills it before choosing the user's role.
     */
    private val mManagerList: MutableSet<String> by lazy { mutableSetOf<String>() }
    private var roomData: RoomConfig? = null
    private var enabled: Boolean = true
    /**
     * 房间是否已布置
     */
    private var arranged: Boolean = false
    private var locked: Boolean = false
    private var ready: Boolean = true
    private var bossPosition: Boolean = true
    /**
     * Every isXxxGame check reads this, so applyRoomInfo sets it before the fields that depend on
     * it.
     */
    private var gameType: Defined.GameType = Defined.GameType.UNKNOWN_GAME_TYPE

    @JvmField
    var cache: Pair<Int, String>? = null
    /**
     * 直播类型
     */
    private var liveSubType: Defined.LiveSubType = Defined.LiveSubType.LIVE_COMMON
    private var seatsCount: Int = 8
    private var allowMsg: Boolean = true
    private var allowStranger: Boolean = true

    /**
     * 是否未KTV直播间
     */
    private var ktv = false
    /**
     * 在线人数
     */
    private var onlineAmount: Int = 0

    /**
     * 是否隐藏麦位
     */
    private var hideSeats: Boolean = false
    private var pending: Boolean = false

    /**
     * The current user's role. applyRoomInfo derives it from the snapshot, and isPending may raise
     * it to OWNER.
     */
    private var userStatus: Defined.LiveUserStatus = Defined.LiveUserStatus.MEMBER

    /**
     * In the room from the room screen's start until the user leaves it.
     */
    private var inRoom: Boolean = false

    /**
     * 是否显示心动值
     */
    private var loveDegree: Boolean = false

    @JvmStatic
    fun reset() {
        mManagerList.clear()
        clearAnchors()
        arranged = false
        ktv = false
        LiveMusicController.release()
        ready = true

        allowMsg = true
        allowStranger = true
        bossPosition = false

        liveSubType = Defined.LiveSubType.LIVE_COMMON

        gameType = Defined.GameType.UNKNOWN_GAME_TYPE
        roomInfo = null
        inRoom = false
    }

    @JvmStatic
    fun isLiveGame(): Boolean = gameType == Defined.GameType.LIVE

    @JvmStatic
    fun isWeddingGame(): Boolean = gameType == Defined.GameType.WEDDING

    @JvmStatic
    fun isCpLiveGame(): Boolean = gameType == Defined.GameType.CP_LIVE

    @JvmStatic
    fun isCommonLive(): Boolean = isLiveGame() && liveSubType == Defined.LiveSubType.LIVE_COMMON

    @JvmStatic
    fun isBlindDateLive(): Boolean = isLiveGame() && liveSubType == Defined.LiveSubType.LIVE_BLIND_DATE

    /**
     * 清除场上已有的主持人
     */
    fun clearAnchors() {
        anchorList.clear()
    }

    override fun createHandler(): LiveMainMessageParserHandler = createMessageHandler()

    fun setEnabled(enabled: Boolean) {
        LiveGame.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    fun setArranged(arranged: Boolean) {
        LiveGame.arranged = arranged
    }

    fun isArranged(): Boolean = arranged

    fun setLocked(locked: Boolean) {
        LiveGame.locked = locked
    }

    fun isLocked(): Boolean = locked

    fun setReady(ready: Boolean) {
        LiveGame.ready = ready
    }

    fun isReady(): Boolean = ready

    fun isBossPosition(): Boolean = bossPosition

    fun getGameType(): Defined.GameType = gameType

    fun setLiveSubType(liveSubType: Defined.LiveSubType) {
        LiveGame.liveSubType = liveSubType
    }

    fun setSeatsCount(seatsCount: Int) {
        LiveGame.seatsCount = seatsCount
    }

    fun getSeatsCount(): Int = seatsCount

    fun isKtv(): Boolean = ktv

    fun isAllowMsg(): Boolean = allowMsg

    fun isAllowStranger(): Boolean = allowStranger

    fun setOnlineAmount(onlineAmount: Int) {
        LiveGame.onlineAmount = onlineAmount
    }

    fun getOnlineAmount(): Int = onlineAmount

    fun setHideSeats(hideSeats: Boolean) {
        LiveGame.hideSeats = hideSeats
    }

    fun isHideSeats(): Boolean = hideSeats

    fun isPending2(): Boolean = pending

    fun setPending(pending: Boolean) {
        LiveGame.pending = pending
    }

    fun getUserStatus(): Defined.LiveUserStatus = userStatus

    fun setUserStatus(userStatus: Defined.LiveUserStatus) {
        LiveGame.userStatus = userStatus
    }

    fun isInRoom(): Boolean = inRoom

    fun setInRoom(inRoom: Boolean) {
        LiveGame.inRoom = inRoom
    }

    fun isLoveValueVisible(): Boolean = loveDegree

    fun setLoveDegreeEnabled(enabled: Boolean) {
        loveDegree = enabled
    }

    private fun createMessageHandler(): LiveMainMessageParserHandler = LiveMainMessageParserHandler()

    override fun getGameId(): String = roomInfo?.room?.roomNo ?: ""

    override fun getMySeatNumber(): Int = 0

    open fun onSeatChanged(seat: Int) {}

    /**
     * In a live room, this is true for OWNER, or when the room number equals the session key,
     * which also stores OWNER into userStatus. In wedding and CP rooms, it is true for owner,
     * groom or bride, the same roles as LiveUserStatusHelper.isOwnerOrCouple. Any other game type
     * gives false.
     */
    override fun isPending(): Boolean = when {
        isLiveGame() -> {
            if (userStatus == Defined.LiveUserStatus.OWNER) {
                true
            } else if (getGameId() == UserManager.get().sessionKey) {
                userStatus = Defined.LiveUserStatus.OWNER
                true
            } else {
                false
            }
        }
        isWeddingGame() || isCpLiveGame() -> {
            userStatus == Defined.LiveUserStatus.OWNER ||
                    userStatus == Defined.LiveUserStatus.GROOM ||
                    userStatus == Defined.LiveUserStatus.BRIDE
        }
        else -> false
    }

    override fun getRoomStatus(): Int = 0

    override fun isUnseated(): Boolean = super.isUnseated()

    fun getRoomInfo(): Live.SRoomInfo? = roomInfo

    /**
     * Swaps only the room part of the snapshot. While roomInfo is null the safe calls leave it
     * null, yet the four flags below are still copied from base.
     */
    fun updateRoomInfo(base: Live.RoomBase) {
        roomInfo = roomInfo?.toBuilder()?.run {
            room = base
            build()
        }
        allowMsg = base.allowMsg
        allowStranger = base.allowStranger
        liveSubType = base.liveSubType
        bossPosition = base.bossPosition
    }

    /**
     * Stores the snapshot as is. Only with overrideRoomData = true are flags, anchors, managers
     * and role recomputed through applyRoomInfo.
     */
    fun updateRoomInfo(info: Live.SRoomInfo, overrideRoomData: Boolean = false) {
        roomInfo = info
        if (overrideRoomData) applyRoomInfo(info)
    }

    /**
     * Accepts null, in which case every field takes the fallback shown below: unknown game type,
     * common sub type, 8 seats, no managers or anchors, and the MEMBER role.
     */
    fun applyRoomInfo(info: Live.SRoomInfo?) {
        AppLogger.logFormattedInfo("LiveMain", "live room info is null")
        roomInfo = info
        // Cleared first so the list mirrors only this snapshot; addAnchor also skips repeated ids.
        clearAnchors()
        info?.anchorsList?.forEach {
            LiveGame.addAnchor(it.user.userId)
        }

        // Set before allowMsg and the role choice, because both read the game type through
        // isWeddingGame and the other checks.
        gameType = info?.gameType ?: Defined.GameType.UNKNOWN_GAME_TYPE

        liveSubType = info?.room?.liveSubType ?: Defined.LiveSubType.LIVE_COMMON

        arranged = info?.isArrange ?: false
        ktv = info?.isKtv ?: false
        allowStranger = info?.room?.allowStranger ?: true
        // Only a wedding room takes allowMsg from the room; every other type is forced to true.
        allowMsg = if (isWeddingGame()) {
            info?.room?.allowMsg ?: true
        } else {
            true
        }

        bossPosition = info?.room?.bossPosition ?: false

        loveDegree = info?.room?.loveDegreeSwitch ?: false

        onlineAmount = info?.onlineAmount ?: 0

        // Refilled before the role choice below, which looks up the session key in this set for
        // live rooms.
        mManagerList.let {
            it.clear()
            it.addAll(info?.manListList ?: listOf())
        }

        seatsCount = info?.seatsCount ?: 8

        when {
            // Wedding: the role of the anchor whose id matches the session key wins. Failing that,
            // an id in the manager list gives COMPERE, otherwise MEMBER.
            isWeddingGame() -> userStatus = info?.anchorsList?.find {
                it.user.userId == UserManager.get().sessionKey
            }?.user?.userStatus
                    ?: if (info?.manListList?.find { it == UserManager.get().sessionKey } != null) {
                        Defined.LiveUserStatus.COMPERE
                    } else {
                        null
                    } ?: Defined.LiveUserStatus.MEMBER

            // CP live: the matching anchor's role, else MEMBER. The manager list plays no part
            // here.
            isCpLiveGame() -> userStatus = info?.anchorsList?.firstOrNull {
                it.user.userId == UserManager.get().sessionKey
            }?.user?.userStatus ?: Defined.LiveUserStatus.MEMBER

            // Owning the room number is checked first, so a user who is both owner and listed
            // manager becomes OWNER.
            isLiveGame() -> userStatus = when {
                info?.room?.roomNo == UserManager.get().sessionKey -> Defined.LiveUserStatus.OWNER
                mManagerList.contains(UserManager.get().sessionKey) -> Defined.LiveUserStatus.MANAGER
                else -> Defined.LiveUserStatus.MEMBER
            }
            else -> userStatus = Defined.LiveUserStatus.MEMBER // Merely set a default value
        }
    }

    /**
     * Also true when no snapshot is loaded and getGameId returns its fallback instead of a room
     * number.
     */
    fun isRoomNoDifferent(roomNo: String): Boolean = getGameId() != roomNo

    fun isManager(id: String) = mManagerList.contains(id)

    fun addManager(id: String) {
        mManagerList.add(id)
    }

    fun removeManager(id: String) {
        mManagerList.remove(id)
    }

    fun setRoomData(roomData: RoomConfig?) {
        LiveGame.roomData = roomData
    }

    fun getRoomData(): RoomConfig? = roomData

    /**
     * Ids of anchors in fixed positions, kept free of duplicates by addAnchor rather than by the
     * list type.
     */
    private val anchorList: MutableList<String> by lazy { mutableListOf<String>() }

    /**
     * 添加房间内固定位置的主持人
     */
    fun addAnchor(anchorId: String) {
        if (!anchorList.contains(anchorId))
        anchorList.add(anchorId)
    }

    /**
     * 移除房间内固定位置的主持人
     */
    fun removeAnchor(anchorId: String) {
        anchorList.remove(anchorId)
    }

    fun isAnchor(s: String?): Boolean {
        // Only live-type rooms count anchors, so in wedding or CP rooms this is false even for
        // listed ids. A null id is never found.
        return isLiveGame() && (anchorList.indexOf(s) != -1)
    }

    fun isCurrentUserAnchor(): Boolean {
        // Both values are computed before select is called, so isAnchor also runs with a null
        // session key. That is harmless, because a list of non-null ids never contains null.
        return select(UserManager.get().sessionKey == null, false, isAnchor(UserManager.get().sessionKey))
    }
}
