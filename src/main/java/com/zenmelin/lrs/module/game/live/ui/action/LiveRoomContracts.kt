/*
 * Declares a room controller and a room presenter with no members, plus a view that is notified of
 * room configuration updates and upload results.
 */
package com.zenmelin.lrs.module.game.live.ui.action

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.game.live.data.RoomConfig

interface LiveRoomContracts {
    interface RoomController : Presenter {

    }

    interface RoomPresenter : BaseModel {



    }

    interface RoomView : BaseView {

        /**
         * The RoomConfig may be null, so implementers receive a nullable value.
         */
        fun onRoomUpdated(rc: RoomConfig?)

        fun onUploadResult(url: String?, message: String?)

    }
}
