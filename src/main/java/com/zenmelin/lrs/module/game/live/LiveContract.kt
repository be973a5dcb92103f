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

        fun onCpInfoResult(info: CpUserInfo?)
    }

    /**
     * Presenter for the live room. The on* methods take Live protocol messages, and the others are
     * actions from the UI.
     */
    interface LivePresenter : Presenter {

        fun sendRedPocketResult(count: Int)
        fun sendEmoji(data: SelectionBottomEmoji)
        fun showSelection(info: BottomCommonSelection, infoType: String)
        /**
         * 麦位号变化
         */
        fun onPositionChanged(position: Live.Position)

        /**
         * Closes the user's mic on the position.
         */
        fun closeUserMicrophone(position: Live.Position, user: Live.User)

        /**
         * 房间业务信息更新
         */
        fun updateRoom(room: Live.RoomBase)

        fun kickFromMicrophone(user: Live.User)

        fun showToast(content: String)
        /**
         * Toast文案
         */
        fun showMessage(msg: String, error: Boolean)

        /**
         * 控制房间 麦
         */
        fun setMicEnabled(enabled: Boolean)

        fun requestExitRoom(): Boolean

        /**
         * targetUid defaults to null, so callers may send the op without a target.
         */
        fun sendBlindDateOption(op: Live.BlindDateOp, targetUid: String? = null): Boolean

        /**
         * text defaults to an empty string.
         */
        fun sendWeddingAction(type: Wed.WeddingActionType, text: String? = ""): Boolean

        /**
         * The host seat's hand-over: the request, or the answer to one.
         */
        fun sendChangeHostAction(isRequest: Boolean, targetUid: String?, approval: Boolean, entryId: Int): Boolean

        /**
         * The wedding's end: a request, or the partner's answer to one.
         */
        fun sendWeddingClose(isRequest: Boolean, approval: Boolean): Boolean

        /**
         * Opens the user's mic on the position.
         */
        fun openUserMicrophone(position: Live.Position, user: Live.User)

        fun arrangeUser(user: Live.User)
        /**
         * Toast提示消息
         */
        fun showTip(msg: String)

        /**
         * Closes the position.
         */
        fun closeUserPosition(position: Live.Position, user: Live.User?)

        /**
         * Takes the user out of the mic queue.
         */
        fun removeFromArrange(user: Live.User)

        /**
         * Leaves the mic queue.
         */
        fun cancelArrange()

        /**
         * owner is nullable, so implementations must handle a cleared seat with no owner given.
         */
        fun moveToAudience(position: Live.Position, owner: Live.User?)

        fun followUser(user: Live.User)

        fun endArrange()
        fun startArrange()

        fun closeRoom(): Boolean

        fun requestRedPocket()

        fun resetState()

        fun requestArrangeList()

        fun requestArrange()
    }

    /**
     * Adds no members of its own beyond BaseModel.
     */
    interface LiveStatefulView : BaseModel
}
