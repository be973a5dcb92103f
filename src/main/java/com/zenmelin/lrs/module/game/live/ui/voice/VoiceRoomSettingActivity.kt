/*
 * Shows the voice room settings page, whose three public click handlers each open a related
 * screen: room info settings, the administrator list or the blacklist. It subscribes to the event
 * bus and finishes itself when a FinishLiveRoomEvent is posted.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import android.view.View
import com.zenmelin.lrs.event.FinishLiveRoomEvent
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.wolf.common.ResourceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceRoomSettingActivity : LrsCommonMVCActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VoiceRoomSettingActivity::class.java))
        }
    }

    /**
     * Event bus registration is needed for onFinishLiveRoomEvent to receive events.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("layout_base_page")

    override fun getContentLayoutId(): Int = ResourceHelper.getLayoutId("activity_voice_room_setting")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("房间设置", -1)
    }

    //修改房间设置
    fun onRoomSettingClick(view: View){
        VoiceRoomInfoSettingActivity.start(activity!!)
    }

    //房间管理员
    fun onRoomManagerClick(view: View){
        AdministratorListActivity.start(activity!!)
    }

    //房间黑名单
    fun onBlackListClick(view: View){
        VoiceRoomBlackListActivity.start(activity!!)
    }

    override fun initViews() {
    }

    override fun initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLiveRoomEvent(event: FinishLiveRoomEvent){
        // Skips finish when the activity is already closing, so finish is not called twice.
        if (!isFinishing){
            finish()
        }
    }



}
