package com.zenmelin.lrs.module.game.live

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.result.CpUserInfo
import com.zenmelin.lrs.module.game.live.data.SelectionBottomEmoji
import com.zenmelin.lrs.module.wedding.data.WeddingInviteInfo
import com.zenmelin.lrs.widget.bottomselection.BottomCommonSelection
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Wed

/**
 * Live 直播间模块 MVP协议
 */
interface LiveContract {

    /**
     * Callbacks the presenter uses to drive the live room screen.
     */
    interface LiveView : BaseView{

        fun showDialog(title: String, content: String)

        fun onMembersUpdated(enabled: Boolean, members: List<String>, typeTag: String)

        fun onWeddingUpdate(invite: WeddingInviteInfo)

        fun onLiveResult(body: CpUserInfo?)
    }

    /**
     * Presenter for the live room. The on* methods take Live protocol messages, and the others are
     * actions from the UI.
     */
    interface LivePresenter : Presenter {

        fun showCountdown(startTime: Int)
        fun sendEmoji(data: SelectionBottomEmoji)
        fun showSelection(info: BottomCommonSelection, infoType: String)
        /**
         * 麦位号变化
         */
        fun onPositionChanged(position: Live.Position)

        /**
         * 坐椅
         */
        fun onUserSeated(position: Live.Position, user: Live.User)

        /**
         * 房间业务信息更新
         */
        fun onRoomUpdated(body: Live.RoomBase)

        fun onUserUpdated(user: Live.User)

        fun showToast(content: String)
        /**
         * Toast文案
         */
        fun showMessage(msg: String, error: Boolean)

        /**
         * 控制房间 麦
         */
        fun setMicEnabled(enabled: Boolean)

        fun isAudienceMode(): Boolean

        /**
         * animationText defaults to null, so callers may send the op without any animation text.
         */
        fun sendBlindDateOption(op: Live.BlindDateOp, animationText: String? = null): Boolean

        /**
         * typeTag defaults to an empty string.
         */
        fun startWeddingStatus(type: Wed.WeddingActionType, typeTag: String? = ""): Boolean

        /**房间 行为校验
         */
        fun checkCondition(check: Boolean, failedActionText: String?, round: Boolean, playedRound: Int): Boolean

        /**
         * 角色权限 校验游戏
         */
        fun checkPermission(god: Boolean, virtual: Boolean): Boolean

        /**
         * 用户离座
         */
        fun onUserLeftSeat(position: Live.Position, user: Live.User)

        fun onUserLeft(user: Live.User)
        /**
         * Toast提示消息
         */
        fun showTip(msg: String)

        /**
         * 通知UI 坐位改变
         */
        fun onSeatChanged(position: Live.Position, user: Live.User?)

        /**
         * 自己被T
         */
        fun onUserKicked(user: Live.User)

        /**
         * UI刷新
         */
        fun refreshView()

        /**
         * owner is nullable, so implementations must handle a cleared seat with no owner given.
         */
        fun onSeatCleared(position: Live.Position, owner: Live.User?)

        fun onUserJoined(user: Live.User)

        fun hideKeyboard()
        fun dismissDialogs()

        fun isLiveStarted(): Boolean

        fun finishLive()

        fun resetState()

        fun onPause()

        fun onDestroyView()
    }

    /**
     * Adds no members of its own beyond BaseModel.
     */
    interface LiveStatefulView : BaseModel
}
