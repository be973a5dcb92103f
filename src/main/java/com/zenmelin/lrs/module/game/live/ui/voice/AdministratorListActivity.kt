/*
 * Shows an administrator list in an AdministratorListFragment and offers a button that opens
 * AddAdministratorActivity. The fragment is added in initToolbar under the tag AdminList. The
 * screen has no data or view setup of its own, and it closes on FinishLiveRoomEvent.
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

/**
 * Description : 管理员
 */
class AdministratorListActivity : LrsCommonMVCActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, AdministratorListActivity::class.java))
        }
    }

    override fun getLayoutId() = ResourceHelper.getLayoutId("layout_base_page")

    override fun getContentLayoutId() = ResourceHelper.getLayoutId("layout_voice_room_user_common_refresh_list")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("管理员", ResourceHelper.getDrawableId("ui_btn_common_jiahaoyou"))
        // The fragment is created with 2 and added to contentView rather than replacing what is
        // already there.
        val fragment = AdministratorListFragment.newInstance(2)
        supportFragmentManager.beginTransaction()
                .add(ResourceHelper.getViewId("contentView"), fragment, "AdminList")
                .commit()
    }

    override fun onBtnSubmitClicked(v: View) {
        // The toolbar button opens the add screen with no extras.
        AddAdministratorActivity.start(activity!!)
    }

    override fun initData() {
    }

    override fun initViews() {
    }

    override fun isEventBusEnabled() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishLiveRoomEvent(event: FinishLiveRoomEvent) {
        // Finishes only when not already finishing, so repeated events do not call finish again.
        if (!isFinishing) {
            finish()
        }
    }

}
