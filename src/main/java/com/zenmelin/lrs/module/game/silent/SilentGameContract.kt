/*
 * Declares how the silent game screen, its presenter and the room request layer work together. The
 * view asks the presenter, and the presenter forwards room requests to RoomApi. Results come back
 * to the view as nullable success flags with an optional message.
 */
package com.zenmelin.lrs.module.game.silent

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.wolf.common.protocol.Avalon
import com.zenmelin.wolf.common.protocol.Room

interface SilentGameContract {

    /**
     * Only setRoomPassword takes no observer; each other method delivers its server reply to the
     * observer passed in.
     */
    interface RoomApi : BaseModel {

        fun setRoomPassword(roomNo: String, pwd: String?)

        fun startGame(roomNo: String, callback: ResultObserver<Boolean>)

        fun changePosition(roomNo: String, toNum: Int, callback: ResultObserver<Boolean>)

        fun setReady(roomNo: String, one: Room.CReadyOne?, callback: ResultObserver<Boolean>)
    }

    interface GamePresenter: Presenter {

        fun startGame(roomNo: String)

        fun changePosition(roomNo: String, toNum: Int)

        fun setReady(roomNo: String, ready: Boolean)

        fun setRoomPassword(roomNo: String, pwd: String?)

        fun leaveRoom(gameId: String)

        fun reportError(code: Int, message: String)

        fun requestGameReview()

        fun sendAction(type: Avalon.ActType, approval: Boolean, toNums: IntArray)
    }

    interface GameView: BaseView {

        fun onStartResult(success: Boolean?, msg: String?)

        fun onReadyResult(success: Boolean?, msg: String?)

        fun onPositionResult(success: Boolean?, msg: String?)
    }
}
