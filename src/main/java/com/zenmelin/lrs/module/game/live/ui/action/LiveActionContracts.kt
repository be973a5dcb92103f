/*
 * Declares the live-room action contract that LiveRoomActionPresenter implements, an empty model
 * type, and two view callbacks. Results of the asynchronous song-list and photo-upload requests
 * come back through those callbacks, which the presenter calls on the main thread.
 */
package com.zenmelin.lrs.module.game.live.ui.action

import com.zenmelin.lrs.base.mvp.BaseModel
import com.zenmelin.lrs.base.mvp.BaseView
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.module.game.live.data.SongInfo
import com.zenmelin.wolf.common.protocol.Live
import java.io.File

interface LiveActionContracts {
    interface LiveRoomActions : Presenter {
        // 切换房间
        fun changeRoom(type: Live.RoomChangeType, room: Live.RoomBase)

        // 添加管理员
        fun addAdmin(userId: String?)
        fun requestAudience(userId: String?)
        fun requestMicrophone(userId: String?)
        // 下麦
        fun kickFromMicrophone(userId: String?)
        fun removeAdmin(userId: String?)
        fun callUser(userId: String?)
        fun blacklistUser(userId: String?)
        fun unblacklistUser(userId: String?)

        /**
         * Page and pageSize go into the request as given; nothing here checks their range.
         */
        fun requestUserList(listType: Live.ListType, page: Int, pageSize: Int)
        fun loadLocalSongs()
        fun uploadPhoto(file: File)
        fun replaceUsers(typeIndex: Int, users: List<String>?)
        /**
         * Returns whether the message was handed to the network layer. entryId is 0 when the
         * caller omits it.
         */
        fun sendChangeHostAction(isRequest: Boolean, targetUid: String?, approval: Boolean, entryId: Int = 0): Boolean
    }

    /**
     * Has no members; DefaultLiveRoomView implements it as the presenter's model.
     */
    interface LiveRoomView : BaseModel {

    }

    interface SongListCallback : BaseView {
        // 本地歌曲列表请求回调
        fun onSongsLoaded(success: Boolean, songs: List<SongInfo>?, msg: String?)
    }

    interface UploadCallback : BaseView {
        /**
         * The body is empty by default, so implementers may ignore upload results. The presenter
         * passes either a url with a null error or a null url with an error text, never both.
         */
        fun onResult(url: String?, error: String?) {}
    }
}
