/*
 * Callbacks the screen implements for the silent game's server messages; SilentMessageHandler
 * calls each one with the parsed message, alongside what GameView already receives.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.module.game.basic.GameView
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.protocol.Game

interface SilentGameListener: GameView {

    fun onOnline(online: Game.SOnline)

    fun onRoomInfo(roomInfo: Avalon.SRoomInfo)

    fun onGameEnd(end: Avalon.SGameEnd)

    fun onGameStatusStart(statusStart: Avalon.SGameStatusStart)

    fun onGameStatusEnd(statusEnd: Avalon.SGameStatusEnd)

    fun onGameReview(review: Avalon.SGameReview)
}
