/*
 * Shows the current live room's name and lets the user rename it. The name is read from the cached
 * room info in LiveGame. A rename is sent through the presenter's changeRoom call as a rebuilt
 * room message. The label only changes after a matching channel response arrives, so nothing on
 * screen updates when the edit is submitted. The channel handler registered in initViews is
 * removed in release, and the two calls must stay paired.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.protobuf.InvalidProtocolBufferException
import com.zenmelin.lrs.AppController
import com.zenmelin.lrs.base.mvp.Presenter
import com.zenmelin.lrs.http.ResponseCallback
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.protocol.Resp
import com.zenmelin.wolf.common.util.ToastUtil

class SpouseSettingsActivity : LrsCommonMVPActivity<LiveRoomActionPresenter>(), ResponseCallback, LiveActionContracts.UploadCallback {

    private lateinit var weddingNameView: TextView

    override fun createPresenter(): LiveRoomActionPresenter {
        return createLiveRoomActionPresenter()
    }

    override fun initSavedState(savedInstanceState: Bundle?) {
        super.initSavedState(savedInstanceState)

        setTitle("房间设置", 0)
        weddingNameView = findViewByName("weddingName") as TextView
    }

    override fun initViews() {
        AppController.get().registerChannelResponseHandler(this)

        refreshRoomInfo()
    }

    /**
     * When LiveGame has no cached room info this does nothing, and the label keeps whatever text
     * it had before.
     */
    private fun refreshRoomInfo() {
        (LiveGame.instance.getRoomInfo())?.apply {
            weddingNameView.text = room.name
        }
    }

    fun createLiveRoomActionPresenter(): LiveRoomActionPresenter {
        return LiveRoomActionPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return getLayoutIdByName("activity_spouse_settings")
    }

    override fun initData() {
    }

    //修改名称
    fun onWeddingTitleClick(view: View) {
        // The name currently on screen is passed as the editor's starting text. The editor's
        // result comes back under request code 1002, which onActivityResult handles.
        val info = FiledEditInfo("设置名称", "请输入房间名称", weddingNameView.text.toString(), true, 2, 12)
        LiveFiledEditActivity.start(this, info, 1002)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1002 -> {
                // If the content extra is missing, handling stops silently. The cached room is
                // copied with toBuilder, so only the name changes and every other field is sent as
                // it was. Nothing is sent when no room info is cached.
                val content = data?.getStringExtra("content") ?: return
                LiveGame.instance.getRoomInfo()?.room?.toBuilder()
                    ?.setName(content)?.build()
                    ?.let {
                        presenter.changeRoom(Live.RoomChangeType.WEDDING_NAME, it)
                    }
            }
        }
    }

    /**
     * This runs for every channel message while the handler is registered. Only message type 6204
     * whose room number equals the current game id updates the cache and redraws, so changes to
     * other rooms are ignored. A malformed payload makes parseFrom throw
     * InvalidProtocolBufferException.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun onResponse(msgType: Int, response: Resp.SResponse?) {
        //房间信息变更
        if (msgType == 6204) {
            val data = Live.SChangeRoom.parseFrom(response!!.data)
            val gameId = LiveGame.instance.getGameId()
            if (gameId == data.room.roomNo) {
                ToastUtil.show3("修改成功")
                LiveGame.instance.updateRoomInfo(data.room)
                refreshRoomInfo()
            }
        }
    }

    override fun release() {
        super.release()
        // Removes the handler added in initViews, so channel responses no longer reach this screen
        // once it is released.
        AppController.get().unregisterChannelResponseHandler(this)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SpouseSettingsActivity::class.java))
        }
    }

}
