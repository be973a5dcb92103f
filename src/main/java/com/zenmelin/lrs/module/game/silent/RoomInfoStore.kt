package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.module.game.basic.GameBasePresenter
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler
import com.zenmelin.wolf.common.protocol.Avalon

/**
 * Process-wide holder of the latest room info. Every setter does nothing until setRoomInfo has
 * stored a non-null value.
 */
object RoomInfoStore: GameBasePresenter() {

    private var roomInfo: Avalon.SRoomInfo? = null

    override val gameId: String
        get() = roomInfo?.roomNo ?: ""

    open val gameId4: Long
        get() = roomInfo?.gameId ?: 0L

    override fun getCountdown(): Int = roomInfo?.yourNumber ?: 0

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

    override val roomStatus: Int
        get() = if ((gameId4 > 0)) 1 else 0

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

    override fun createHandler(): GlobalGameMessageParserHandler<*> = createMessageHandler()

    protected open fun createMessageHandler(): SilentMessageHandler {
        return SilentMessageHandler()
    }

}
