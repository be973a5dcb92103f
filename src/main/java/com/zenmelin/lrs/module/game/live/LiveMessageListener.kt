/*
 * Declares the callbacks a room screen implements to receive decoded server messages, one method
 * per message type. LiveGame is a presenter typed with this listener. Most callbacks carry Live
 * protocol messages; the wedding flow uses Wed protocol messages.
 */
package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.module.game.basic.GameView
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Wed

/**
 * Extends GameView, so an implementer also provides the base game view callbacks alongside these
 * room messages.
 */
interface LiveMessageListener : GameView {
    fun onShowLoveResult(msg: Live.SShowLoveResult)

    fun onGetSongList(msg: Live.SGetSongList)

    fun onPlayProgress(msg: Live.SPlayProgress)

    fun onKtvState(msg: Live.SKtvState)

    fun onLoveDegreeChange(msg: Live.SLoveDegreeChange)

    fun onIncrTime(msg: Live.SIncrTime)

    fun onUserList(msg: Live.SUserList)

    fun onRoomReset(msg: Live.SRoomReset)

    fun onNotice(msg: Live.SNotice)

    fun onRoomInfo(msg: Live.SRoomInfo, fromLoad: Boolean)

    fun onTestIncrTime(msg: Live.STestIncrTime)

    fun onChoosePartner(msg: Live.SChoosePartner)

    fun onMakefun(msg: Live.SMakefun)

    fun onUserManage(msg: Live.SUserManage)

    fun onLiveFinish(msg: Live.SLiveFinish)

    fun onLiveStatusStart(msg: Live.SLiveStatusStart)

    fun onCountdown(msg: Live.SCountdown)

    fun onChangeHost(msg: Live.SChangeHost)

    fun onJoinRoom(msg: Live.SJoinRoom)

    fun onChangeRoom(msg: Live.SChangeRoom)

    fun onScpListChange(msg: Live.SCPListChange)

    fun onLeaveRoom(msg: Live.SLeaveRoom)

    fun onScpList(msg: Live.SCPList)

    fun onSeatSetting(msg: Live.SSeatSetting)

    fun onContributionChange(msg: Live.SContributionChange)

    fun onMediaPlayerManage(msg: Live.SMediaPlayerManage)

    fun onSongListManage(msg: Live.SSongListManage)

    fun onMicrophoneManage(msg: Live.SMicrophoneManage)

    /**
     * From here on the parameters are Wed protocol types, so an implementer depends on both
     * message sets.
     */
    fun onRedPocketResult(msg: Wed.SRedPocketResult)

    fun onWeddingStatusStart(msg: Wed.SWeddingStatusStart)

    fun onRedPocketStatusStart(msg: Wed.SRedPocketStatusStart)

    fun onWeddingReady(msg: Wed.SReady)

    fun onWeddingCloseRequest(msg: Wed.SWeddingCloseRequest)
}
