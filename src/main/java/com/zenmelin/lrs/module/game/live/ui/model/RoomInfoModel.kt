package com.zenmelin.lrs.module.game.live.ui.model

import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomContracts

/**
 * Description : 房间信息Model
 */
class RoomInfoModel : LiveRoomContracts.RoomPresenter {

}
