/*
 * Lets the user pick how many seats the current live room has (0, 4 or 8) and pushes the change to
 * the server when leaving the screen. `initViews` reads the current count from `LiveGame` into
 * both `savedSeatNum` and `selectedSeatNum` and checks the matching radio button. The
 * checked-change listener from `initData` only updates `selectedSeatNum`. `onBackPressed` compares
 * the two counts and either closes at once or sends a `CSeatSetting` message, closing only after a
 * successful reply.
 */
package com.zenmelin.lrs.module.game.live.ui

import android.content.Context
import android.content.Intent
import android.widget.RadioGroup
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.ui.action.LiveActionContracts
import com.zenmelin.lrs.module.game.live.ui.action.LiveRoomActionPresenter
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.communication.netty.send
import com.zenmelin.wolf.common.protocol.Live

class LivePositionSettingActivity : LrsCommonMVPActivity<LiveRoomActionPresenter>(), LiveActionContracts.UploadCallback {

    private var positionGroup: RadioGroup? = null

    /**
     * Baseline read from `LiveGame` in `initViews`. The initial 8 is overwritten there.
     * `onBackPressed` compares it with `selectedSeatNum` to decide whether anything must be sent.
     */
    private var savedSeatNum = 8
    private var selectedSeatNum = 8

    override fun createPresenter(): LiveRoomActionPresenter {
        return LiveRoomActionPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return ResourceHelper.getLayoutId("activity_position_setting")
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle("位置设置", 0)
        positionGroup = findViewByName("radioGroupView")
    }

    override fun initViews() {
        savedSeatNum = LiveGame.instance.getSeatsCount()
        selectedSeatNum = savedSeatNum
        // Any count other than 0, 4 or 8 checks the third button. For example, 6 checks
        // `rb_position_3` while `selectedSeatNum` stays 6, so backing out without tapping a button
        // closes without sending.
        positionGroup?.check(when (savedSeatNum) {
            0 -> ResourceHelper.getIdId("rb_position_1")
            4 -> ResourceHelper.getIdId("rb_position_2")
            8 -> ResourceHelper.getIdId("rb_position_3")
            else -> ResourceHelper.getIdId("rb_position_3")
        })
    }

    override fun initData() {
        // A `checkedId` that matches none of the three buttons leaves `selectedSeatNum` unchanged.
        positionGroup?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                ResourceHelper.getIdId("rb_position_1") -> {
                    selectedSeatNum = 0
                }
                ResourceHelper.getIdId("rb_position_2") -> {
                    selectedSeatNum = 4
                }
                ResourceHelper.getIdId("rb_position_3") -> {
                    selectedSeatNum = 8
                }
            }
        }
    }

    override fun onBackPressed() {
        // An unchanged selection closes the screen with no network call.
        if (selectedSeatNum == savedSeatNum) {
            finish()
        } else {
            // While `LiveGame` reports arranged mode, a zero count is refused with a toast and the
            // screen stays open.
            if (LiveGame.instance.isArranged() && selectedSeatNum == 0) {
                showToast("排麦模式下位置数量不能设置为0")
            } else {
                val setting = Live.CSeatSetting.newBuilder()
                    .setRoomNo(LiveGame.instance.gameId)
                    .setNum(selectedSeatNum)
                    .setType(Live.PositionType.POSITION_SEAT)
                    .build()

                // The subscription is handed to `presenter.attach`. A true result closes the
                // screen unless it is already finishing. A false result or an error shows a toast
                // and leaves the screen open, so the user can retry by pressing back again.
                presenter.attach(setting.send()
                    .subscribe({
                        if (it) {
                            if (!isFinishing) {
                                finish()
                            }
                        } else {
                            showToast("房间位置设置失败")
                        }
                    }, {
                        showToast("房间位置设置失败")
                    }))
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LivePositionSettingActivity::class.java))
        }
    }

}
