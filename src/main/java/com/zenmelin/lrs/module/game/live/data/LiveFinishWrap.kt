package com.zenmelin.lrs.module.game.live.data

import com.zenmelin.wolf.common.protocol.Live
import java.io.Serializable

/**
 * The end-of-live summary passed to VoiceRoomFinishActivity as an intent extra, so it carries the
 * figures of the room server's SLiveFinish as plain serializable numbers.
 */
class LiveFinishWrap(finish: Live.SLiveFinish) : Serializable {

    val liveFinishData: LiveFinishData = LiveFinishData(
        finish.entryNum, finish.presentNum, finish.diamondNum, finish.coinNum
    )

    data class LiveFinishData(
        val entryNum: Int,
        val presentNum: Int,
        val diamondNum: Int,
        val coinNum: Int
    ) : Serializable
}
