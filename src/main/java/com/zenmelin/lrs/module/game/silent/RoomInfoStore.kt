package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.module.game.basic.GameBasePresenter
import com.zenmelin.wolf.common.protocol.Avalon

/**
 * Process-wide holder of the latest room info. Every setter does nothing until setRoomInfo has
 * stored a non-null value.
 */
object RoomInfoStore: GameBasePresenter<SilentGameListener, SilentMessageHandler>() {

    private var roomInfo: Avalon.SRoomInfo? = null

    override fun getGameId(): String = roomInfo?.roomNo ?: ""

    open val numericGameId: Long
        get() = roomInfo?.gameId ?: 0L

    override fun getMySeatNumber(): Int = roomInfo?.yourNumber ?: 0

    open fun setYourNumber(yourNumber: Int) {
        // Protobuf messages are immutable, so each update rebuilds the message and replaces the
        // reference.
        roomInfo?.let {
            roomInfo = it.toBuilder().setYourNumber(yourNumber).build()
        }
    }

    fun setYourActor(actor: Avalon.Actor?) {
        roomInfo?.let {
            val builder = it.toBuilder()
            if (actor == null) {
                builder.clearYourActor()
            } else {
                builder.setYourActor(actor)
            }
            roomInfo = builder.build()
        }
    }

    fun getYourActor():Avalon.Actor? {
        // Checks presence, so a cleared actor returns null instead of the protobuf default enum
        // value.
        return if (roomInfo?.hasYourActor() == true) {
            roomInfo?.yourActor
        } else {
            null
        }
    }

    override fun getRoomStatus(): Int = if ((numericGameId > 0)) 1 else 0

    open fun setGameId(gameId: Long) {
        roomInfo?.let {
            roomInfo = it.toBuilder().setGameId(gameId).build()
        }
    }

    fun setPwd(pwd: String) {
        roomInfo?.let {
            val newRoomInfo = it.toBuilder().setPwd(pwd).build()
            roomInfo = newRoomInfo
        }
    }

    fun setRoomInfo(roomInfo: Avalon.SRoomInfo?) {
        this.roomInfo = roomInfo
    }

    fun getRoomInfo(): Avalon.SRoomInfo? = roomInfo

    fun getRoomNo(): String = roomInfo?.roomNo ?: ""

    /**
     * The own seat number; 0 or below when not seated.
     */
    fun getYourNumber(): Int = roomInfo?.yourNumber ?: 0

    /**
     * A new room is about to open: the old room's info goes and the room's messages are kept from
     * now until the room screen takes them.
     */
    fun reset() {
        roomInfo = null
        registerListeners()
    }

    /**
     * The room is left: its info goes and its messages are no longer taken.
     */
    fun clear() {
        roomInfo = null
        unregisterListeners()
    }

    override fun createHandler(): SilentMessageHandler = createMessageHandler()

    private fun createMessageHandler(): SilentMessageHandler {
        return SilentMessageHandler()
    }

}
