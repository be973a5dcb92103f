/*
 * Shows the voice room blacklist by hosting VoiceRoomBlackListFragment under the page toolbar, and
 * closes itself when a FinishLiveRoomEvent is posted.
 */
package com.zenmelin.lrs.module.game.live.ui.voice

import android.content.Context
import android.content.Intent
import com.zenmelin.lrs.event.FinishLiveRoomEvent
import com.zenmelin.lrs.module.basic.LrsCommonMVCActivity
import com.zenmelin.wolf.common.ResourceHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VoiceRoomBlackListActivity : LrsCommonMVCActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, VoiceRoomBlackListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("黑名单" ,-1)
        // The tag lookup stops a recreated activity from adding a second copy of the fragment that
        // the fragment manager has already restored.
        if (supportFragmentManager.findFragmentByTag("BlackMan") == null) {
            val fragment = VoiceRoomBlackListFragment.newInstance()
            supportFragmentManager.beginTransaction().add(ResourceHelper.getIdId("contentView"), fragment, "BlackMan").commit()
        }
    }

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_base_page")
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("layout_voice_room_user_common_refresh_list")
    }

    override fun initData() {
    }

    override fun initViews() {
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLiveRoomEvent(event: FinishLiveRoomEvent) {
        // Delivered on the main thread. The isFinishing check skips finish when the activity is
        // already closing.
        if (!isFinishing) {
            finish()
        }
    }
}
