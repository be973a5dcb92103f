/*
 * Builds the room-creation screen: views are bound by resource name, a default game mode is filled
 * in from the create list, and the start button packs the chosen mode, level, credit, switches and
 * title into a RoomSettings for RoomCreateHelper.createRoom, then posts a CreateRoomEvent. Turning
 * on the extra-settings switch starts a two-step presenter exchange: loadItem is answered through
 * showItem, and useItem is answered through showLoot. Only a returned loot sets advancedRoom and
 * reveals the extra layout. Once that flag is set, the back key asks for confirmation before
 * leaving.
 */
package com.zenmelin.lrs.module.game.create

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.SwitchCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenmelin.lrs.event.CreateRoomEvent
import com.zenmelin.lrs.http.result.LootItem
import com.zenmelin.lrs.http.result.RewardEntry
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getLayoutIdByName
import com.zenmelin.lrs.module.basic.LrsCommonMVPActivity
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.lrs.module.game.create.contract.CreateContract
import com.zenmelin.lrs.module.game.create.presenter.CreatePresenter
import com.zenmelin.lrs.module.game.create.settings.PickerItem
import com.zenmelin.lrs.module.game.create.settings.RoomSettings
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.widget.dialog.AlertDialog
import com.zenmelin.wolf.common.util.DensityUtil
import org.greenrobot.eventbus.EventBus
import java.util.Collections

/**
 * Description: 创建房间主页
 */
class CreateRoomActivity : LrsCommonMVPActivity<CreateContract.Presenter>(), CreateContract.View2 {

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, CreateRoomActivity::class.java))
    }

    /**
     * These lateinit views are assigned in initToolbar, so every handler below depends on that
     * having run first.
     */
    private lateinit var tvGameMode: TextView
    private lateinit var tvPlayerNum: TextView
    private lateinit var tvUserLevel: TextView
    private lateinit var tvUserCredit: TextView
    private lateinit var btnStart: TextView

    private lateinit var scAllowAll: SwitchCompat
    private lateinit var scOpenMore: SwitchCompat
    private lateinit var llMore: ViewGroup
    private lateinit var inputView: AppCompatEditText

    /**
     * Set only by a successful showLoot. While it is true, rechecking the switch skips the
     * presenter, and the back key shows a confirmation dialog.
     */
    private var advancedRoom = false

    /**
     * Fallback mode kept when loadCreateList fails or returns an empty list.
     */
    private var mode = PickerItem("标准9人局", 1, 9)
    /**
     * The level of this item goes into settings.minSize and the credit level into settings.maxSize
     * when the room is created.
     */
    private var selectedLevel: RoomCreateHelper.LevelItem = RoomCreateHelper.LevelItem(0)
    private var selectedCredit: RoomCreateHelper.QualityItem = RoomCreateHelper.QualityItem(0, "无限制")

    override fun createPresenter() = createCreatePresenter()

    fun createCreatePresenter() = CreatePresenter(this)

    override fun getContentLayoutId() = getLayoutIdByName("activity_create_room")

    override fun initToolbar() {
        super.initToolbar()
        setTitle("创建房间", -1)

        tvGameMode = findViewByName<TextView>("tv_game_mode")
        tvPlayerNum = findViewByName<TextView>("tv_player_num")
        tvUserLevel = findViewByName<TextView>("tv_user_level")
        btnStart = findViewByName<TextView>("btn_start")
        tvUserCredit = findViewByName<TextView>("tv_user_credit")

        scAllowAll = findViewByName<SwitchCompat>("sc_allow_all")
        scOpenMore = findViewByName<SwitchCompat>("sc_open_more")
        llMore = findViewByName<ViewGroup>("ll_more")
        inputView = findViewByName<AppCompatEditText>("inputView")
    }

    @SuppressLint("CheckResult")
    override fun initViews() {
        // Both the success and the error branch write the labels, so the text always matches the
        // current mode.
        RoomCreateHelper.loadCreateList().subscribe({
            mode = it.firstOrNull() ?: mode
            tvGameMode.text = mode.name
            tvPlayerNum.text = "${mode.count}人"
        }, {
            tvGameMode.text = mode.name
            tvPlayerNum.text = "${mode.count}人"
        })
    }

    override fun initData() {
        // Turning the switch on first requests the item here; the answer arrives in showItem and
        // may continue to useItem and showLoot.
        scOpenMore.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // The advanced settings are only shown once the advanced-room item has been used
                if (!advancedRoom) {
                    presenter.loadItem("LRS_ADV_ROOM")
                } else {
                    showMoreLayout()
                }
            } else {
                // Unchecking only hides the layout and leaves advancedRoom set, so checking again
                // shows it without a new request.
                llMore.visibility = View.GONE
            }
        }

        btnStart.setOnClickListener {
            val settings = RoomSettings()
            settings.step = mode.index
            settings.maxPlayers = mode.count
            settings.enabled = scAllowAll.isChecked
            settings.locked = scOpenMore.isChecked
            // The title is set only when the editor text is non-null; otherwise RoomSettings keeps
            // its own default.
            inputView.text?.let {
                settings.title = it.toString()
            }
            settings.maxSize = selectedCredit.level
            settings.minSize = selectedLevel.level
            RoomCreateHelper.createRoom(settings)
            // The event is posted straight after createRoom is called and carries the mode index.
            EventBus.getDefault().post(CreateRoomEvent(mode.index))
        }
    }

    override fun showItem(reward: RewardEntry?, message: String?) {
        if (reward != null) {
            val item = reward.toRewardItem()
            // A false answer unchecks the switch, whose listener hides llMore. A true answer
            // spends the reward through useItem, which is answered in showLoot.
            RoomCreateHelper.showHighRoomDialog(this, item) {
                if (!it) {
                    scOpenMore.isChecked = false
                } else {
                    presenter.useItem(reward)
                }
            }
        } else {
            llMore.visibility = View.GONE
            showToast(message ?: "获取失败")
        }
    }

    override fun showLoot(loot: LootItem?, message: String?) {
        hideLoading()
        if (loot != null) {
            showToast("已开启高级房间设置")
            // The single loot is applied through AppUtils before the room is flagged as advanced.
            AppUtils.applyAllUpdates(Collections.singletonList(loot))
            GameSoundManager.playSound(23)
            advancedRoom = true
            showMoreLayout()
        } else {
            // Unchecking fires the switch listener, which hides llMore a second time; the extra
            // assignment has no further effect.
            scOpenMore.isChecked = false
            llMore.visibility = View.GONE
            showToast(message ?: "使用失败")
        }
    }

    private fun showMoreLayout() {
        llMore.visibility = View.VISIBLE
        // Alpha is reset to 0 so that the 500 ms fade-in starts from transparent every time.
        llMore.alpha = 0f
        llMore.animate().alpha(1f).setDuration(500).start()
    }

    fun onGameModeClick(v: View) {
        DensityUtil.hideKeyboard(this)
        // Each picker hides the keyboard first, and its callback both updates the label and stores
        // the picked item used by the start button. The first callback argument is ignored.
        RoomCreateHelper.showCreatePicker(this) { options1, pickerViewText ->
            tvGameMode.text = pickerViewText.name
            tvPlayerNum.text = "${pickerViewText.count}人"
            mode = pickerViewText
        }
    }

    fun onCreditClick(v: View) {
        DensityUtil.hideKeyboard(this)
        RoomCreateHelper.showCreditPicker(this) { options1, title ->
            tvUserCredit.text = title.name
            selectedCredit = title
        }
    }

    fun onLevelClick(v: View) {
        DensityUtil.hideKeyboard(this)
        RoomCreateHelper.showLevelPicker(this) { options1, pickerViewArrow ->
            tvUserLevel.text = pickerViewArrow.pickerViewText
            selectedLevel = pickerViewArrow
        }
    }

    override fun onBackPressed() {
        // Leaving after the item was used shows a dialog where "确定" exits and "继续" only dismisses.
        if (advancedRoom) {
            val dialog = AlertDialog.create(this, "提示", "退出后高阶房建房功能将失效，确定退出吗？？",
                    "确定", "继续", 0)
            dialog.setCancelListener(DismissDialogListener)
            dialog.setSureListener(DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                exitWithoutConfirm()
            })
            dialog.showOn(this, "dialog")
        } else {
            super.onBackPressed()
        }
    }

    private fun exitWithoutConfirm() {
        // This calls super directly so the confirmation branch is skipped; calling onBackPressed
        // here would open the dialog again.
        super.onBackPressed()
    }
}
