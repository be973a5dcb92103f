/*
 * Turns incoming game messages into SilentGameListener calls. Each type code is matched to one
 * protobuf message class, parsed from the raw bytes, and passed to the matching listener method.
 */
package com.zenmelin.lrs.module.game.silent

import com.google.protobuf.ByteString
import com.zenmelin.lrs.module.game.basic.GlobalGameMessageParserHandler
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.protocol.Game

class SilentMessageHandler: GlobalGameMessageParserHandler<SilentGameListener>() {

    override fun dispatch(msgType: Int, data: ByteString) {
        // The parent handles its shared message types first; codes not matched below are left to
        // it alone.
        super.dispatch(msgType, data)
        when (msgType) {
            3105 -> {
                // With no listener attached, the parsed message is dropped.
                parserFrom(Game.SOnline::class.java, data) { view?.onOnline(it) }
            }
            6402 -> {
                parserFrom(Avalon.SRoomInfo::class.java, data) { view?.onRoomInfo(it) }
            }
            6406 -> {
                parserFrom(Avalon.SGameEnd::class.java, data) { view?.onGameEnd(it) }
            }
            6408 -> {
                parserFrom(Avalon.SGameStatusStart::class.java, data) { view?.onGameStatusStart(it) }
            }
            6410 -> {
                parserFrom(Avalon.SGameStatusEnd::class.java, data) { view?.onGameStatusEnd(it) }
            }
            6412 -> {
                parserFrom(Avalon.SGameReview::class.java, data) { view?.onGameReview(it) }
            }
        }
    }
}
