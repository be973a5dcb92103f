/*
 * Describes one joined room, identified by its token and roomId, with mutable metadata such as
 * mute, ownership and game type. Equality and hashing use only token and roomId, so two instances
 * differing in other fields still compare equal.
 */
package com.zenmelin.lrs.manager

import com.zenmelin.wolf.common.protocol.Defined.GameType

class Channel(var token: String, var roomId: String) {

    // 当前关联的用户ID
    var userId: String? = null

    // 当前关联的频道号
    var channelName: String? = null

    // 是否禁麦了
    var muted = false

    // 房间封面
    var cover: String? = null

    // 当前用户是否房主
    var isOwner = false

    private var extra: String = ""

    var gameType: GameType = GameType.UNKNOWN_GAME_TYPE

    var gameName: String? = null

    /**
     *  混合流是否直播过
     */
    var isPublished: Boolean = false


    val roomKey: String
        get() = roomId

    /**
     * True for LIVE, CP_LIVE and WEDDING game types, so every wedding channel is also live.
     */
    val isLive: Boolean
        get() = gameType == GameType.LIVE || gameType == GameType.CP_LIVE || gameType == GameType.WEDDING

    val isWedding: Boolean
        get() = gameType == GameType.WEDDING

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Channel

        if (token != other.token) return false
        if (roomId != other.roomId) return false

        return true
    }

    /**
     * Both key fields are var, so they must stay unchanged while the instance is held in a hash
     * set or map.
     */
    override fun hashCode(): Int {
        return token.hashCode() * 31 + roomId.hashCode()
    }

    override fun toString(): String {
        return "Channel(token=$token, roomId=$roomId)"
    }
}
