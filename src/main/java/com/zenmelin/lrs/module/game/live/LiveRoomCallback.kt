/*
 * Declares what a live-room screen implements: its layout id, reactions to chat, avatar animation,
 * bottom bar and user detail events, and handlers for server Live and Room messages. It also
 * covers attach, room info refresh, release and detach. Five handlers have empty default bodies,
 * so implementers may skip them.
 */
package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.event.LiveAvatarAnimLayerEvent
import com.zenmelin.lrs.module.game.live.data.ChatMessage
import com.zenmelin.lrs.module.game.live.dialog.LiveBottomEvent
import com.zenmelin.lrs.module.game.live.dialog.LiveUserDetailEvent
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Room

interface LiveRoomCallback {

    fun getLayoutId(): Int

    fun onChatMessageClick(position: Int, message: ChatMessage)

    fun onAnimLayerEvent(event: LiveAvatarAnimLayerEvent)

    fun onBottomEvent(event: LiveBottomEvent)

    fun onUserDetailEvent(event: LiveUserDetailEvent)

    fun onContributionChanged(msg: Live.SContributionChange){}

    fun onJoinRoom(msg: Live.SJoinRoom)

    fun onLeaveRoom(msg: Live.SLeaveRoom)

    fun onMakefunChanged(msg: Live.SMakefun)

    fun onMicrophoneManaged(msg: Live.SMicrophoneManage){}

    fun onNotice(msg: Live.SNotice)

    fun onRoomInfo(msg: Live.SRoomInfo)

    fun onSeatSetting(msg: Live.SSeatSetting){}

    fun onUserList(msg: Live.SUserList){}

    fun onUserManaged(msg: Live.SUserManage){}

    fun onRoomMessage(msg: Room.SRoomMessage)

    /**
     * These lifecycle hooks have no defaults, so every implementer must supply them.
     */
    fun onAttached()

    fun onRoomInfoRefreshed(msg: Live.SRoomInfo)

    fun onReleased()

    fun onDetached()
}
