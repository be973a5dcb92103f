/*
 * Supplies the room-creation choices and dialog. A fixed list of room modes is filtered against
 * the schedules from ScheduleManager, cached once in cachedCreateList, and shown in a
 * single-column wheel picker. The credit and level pickers use static lists instead. Each picker
 * reports the chosen position and item to the caller's lambda. selectedRoom is shared state, set
 * by createRoom and read elsewhere by callers.
 */
package com.zenmelin.lrs.module.game.create

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatDialog
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.contrarywind.view.WheelView
import com.zenmelin.lrs.http.result.LootItem
import com.zenmelin.lrs.manager.ScheduleManager
import com.zenmelin.lrs.module.game.create.settings.PickerItem
import com.zenmelin.lrs.module.game.create.settings.RoomSettings
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.widget.OutlineTextView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil
import io.reactivex.Observable

object RoomCreateHelper {
    /**
     * The picker shows only name; level is the value the caller gets with it.
     */
    data class QualityItem(val level: Int, val name: String) : com.contrarywind.interfaces.IPickerViewData {
        override fun getPickerViewText() = name
    }

    data class LevelItem(val level: Int) : com.contrarywind.interfaces.IPickerViewData {
        /**
         * Level 0 shows the unlimited label, and any other level is shown as the number plus 级, so
         * 5 gives "5级".
         */
        override fun getPickerViewText() = if (level == 0) {
            "无限制"
        } else {
            "${level}级"
        }
    }

    /**
     * 过滤后的房间列表缓存,只生成一次
     */
    private var cachedCreateList: List<PickerItem>? = null
    /**
     * 静态本地房间列表
     */
    private val createList by lazy {
        // Order matters, because the picker reports a position in this list or in its filtered
        // copy. Each entry's index and count are compared with a schedule's gameType and numType
        // when filtering.
        listOf(
                PickerItem("双身份3人局",2,3),
                PickerItem("双身份6人局",2,6),
                PickerItem("狼猎局",3,9),
                PickerItem("随机事件局",4,9),
                PickerItem("标准6人局",1,6),
                PickerItem("标准9人局",1,9),
                PickerItem("标准12人局",1,12),
                PickerItem("白神12人局",9,12),
                PickerItem("白狼王12人局",10,12),
                PickerItem("丘比特12人局",11,12)
        )
    }

    /**
     * 静态等级列表
     */
    private val levelList by lazy {
        (0..30).map { LevelItem(it) }
    }

    /**
     * 静态信用分
     */
    private val qualityList by lazy {
        // Positions here are what showCreditPicker maps back, so its preselected position 2 lands
        // on QualityItem(3, "良").
        listOf(
                QualityItem(0, "无限制"),
                QualityItem(4, "优"),
                QualityItem(3, "良"),
                QualityItem(2, "中"),
                QualityItem(1, "劣")
        )
    }

    /**
     * The settings of the room being created; the lobby builds the create request from it and
     * clears it once sent.
     */
    @JvmStatic
    var selectedRoom: RoomSettings ?= null

    /**
     * Only stores the settings; nothing is sent from here.
     */
    fun createRoom(settings: RoomSettings) {
        selectedRoom = settings
    }

    /**
     * Returns the cache directly when it holds entries. Otherwise it fetches schedules on the io
     * scheduler and delivers the result on the Android main thread. A non-null but empty cache
     * causes a refetch, yet the map below fills the cache only when it is null, so an empty cache
     * stays empty.
     */
    fun loadCreateList(): Observable<List<PickerItem>> {
        return if (cachedCreateList.isNullOrEmpty()) {
            ScheduleManager.getInstance()
                    .getSchedules()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map { schedules ->
                        if (cachedCreateList == null) {
                            // An entry is kept only when no schedule matches both its index and
                            // its count. For example, a schedule with gameType 1 and numType 9
                            // removes the entry with index 1 and count 9.
                            cachedCreateList = createList.filter { pickerItem ->
                                schedules.firstOrNull { activityConfig ->
                                    activityConfig.gameType == pickerItem.index && activityConfig.numType == pickerItem.count
                                } == null
                            }
                        }
                        cachedCreateList.orEmpty()
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        } else {
            // The !! holds because isNullOrEmpty returned false, so the cache is non-null here.
            Observable.just(cachedCreateList!!)
        }
    }

    /**
     * The Disposable from subscribe is discarded, which is what the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    fun showCreatePicker(context: Context?, action: (Int, PickerItem) -> Unit) {
        // Unlike loadCreateList, this checks only for null, so a cached empty list is shown as it
        // is, without a refetch.
        if (cachedCreateList == null) {
            ScheduleManager.getInstance()
                    .getSchedules()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map { schedules ->
                        if (cachedCreateList == null) {
                            cachedCreateList = createList.filter{ pickerItem ->
                                schedules.firstOrNull {schedule ->
                                    schedule.gameType == pickerItem.index && schedule.numType == pickerItem.count
                                } == null
                            }
                        }
                        // On error, the subscriber below falls back to the full unfiltered
                        // createList, and that fallback is not cached.
                        cachedCreateList.orEmpty()
                    }
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            {showPicker(context, it, action)},
                            {showPicker(context, createList, action)}
                    )
        } else {
            showPicker(context, cachedCreateList!!, action)
        }
    }

    private fun showPicker(context: Context?, list: List<PickerItem>, action: (Int, PickerItem) -> Unit) {
        // The callback indexes into the same list that is passed to setNPicker, so the position
        // and item given to action always agree.
        val mOptions = OptionsPickerBuilder(context, OnOptionsSelectListener {
            options1, options2, options3, v -> action(options1, list[options1])
        }).setSubmitText("确定").setCancelText("取消").setTitleText("房间模式").setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0.toInt())
                .setCancelColor(0xFF6B370B.toInt())
                .setSubmitColor(0xFF6B370B.toInt()).setTitleColor(0xFF210000.toInt())
                .setTextColorCenter(0xFF6577AA.toInt()).setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0.toInt()).build()
        // Only the first column is filled, giving a single wheel.
        mOptions.setNPicker(list, null, null)
        // Preselects the second entry of whatever list was passed in.
        mOptions.setSelectOptions(1)
        mOptions.show()
    }

    fun showCreditPicker(context: Context?, action: (Int, QualityItem) -> Unit) {
        val mOptions = OptionsPickerBuilder(context, OnOptionsSelectListener {
            options1, options2, options3, v -> action(options1, qualityList[options1])
        }).setSubmitText("确定").setCancelText("取消").setTitleText("信誉积分").setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0.toInt())
                .setCancelColor(0xFF6B370B.toInt())
                .setSubmitColor(0xFF6B370B.toInt()).setTitleColor(0xFF210000.toInt())
                .setTextColorCenter(0xFF6577AA.toInt()).setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0.toInt()).build()
        // The selected position indexes back into qualityList in the listener above.
        mOptions.setNPicker(qualityList, null, null)
        // Position 2 starts the wheel on "良".
        mOptions.setSelectOptions(2)
        mOptions.show()
    }

    fun showLevelPicker(context: Context?, action: (Int, LevelItem) -> Unit) {
        val mOptions = OptionsPickerBuilder(context, OnOptionsSelectListener {
            options1, options2, options3, v -> action(options1, levelList[options1])
        }).setSubmitText("确定").setCancelText("取消").setTitleText("等级限制").setDividerType(WheelView.DividerType.WRAP)
                .setBgColor(0xFFDFD2B0.toInt())
                .setCancelColor(0xFF6B370B.toInt())
                .setSubmitColor(0xFF6B370B.toInt()).setTitleColor(0xFF210000.toInt())
                .setTextColorCenter(0xFF6577AA.toInt()).setContentTextSize(22)
                .setTitleBgColor(0xFFDFD2B0.toInt()).build()
        // levelList covers levels 0 through 30, which is 31 entries, and a position maps straight
        // to the same level.
        mOptions.setNPicker(levelList, null, null)
        // Position 5 starts the wheel on LevelItem(5), shown as "5级".
        mOptions.setSelectOptions(5)
        mOptions.show()
    }

    /**
     * Shows a confirm dialog with the loot's amount and currency icon, then returns the dialog so
     * the caller can hold or dismiss it.
     */
    fun showHighRoomDialog(context: Context, loot: LootItem, action: (Boolean) -> Unit): AppCompatDialog {
        val dialog = AppCompatDialog(context)
        val layoutId = ResourceHelper.getLayoutId("dialog_create_high_room")
        val contentView = LayoutInflater.from(context).inflate(layoutId, null)
        dialog.setContentView(contentView)
        val btnCancelId = ResourceHelper.getIdId("btn_cancel")
        contentView.findViewById<View>(btnCancelId).setOnClickListener {
            // Cancel reports false before dismissing, whereas sure dismisses first and then
            // reports true.
            action.invoke(false)
            dialog.dismiss()
        }
        val btnSureId = ResourceHelper.getIdId("btn_sure")
        contentView.findViewById<View>(btnSureId).setOnClickListener {
            dialog.dismiss()
            action.invoke(true)
        }
        val crashViewId = ResourceHelper.getIdId("crashView")
        val crashView = contentView.findViewById<OutlineTextView>(crashViewId)
        // The label is x followed by the amount, so an amount of 50 shows "x50".
        crashView.text = "x${loot.amount}"
        // The currency icon is drawn at the left of the text, picked by the loot id.
        crashView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, DisplayTextUtil.getCurrencyIconRes(loot.id)),
                null,
                null,
                null
        )
        // With outside touches and the back key both disabled, the two buttons are how the shown
        // code closes the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // The window attributes are set after show(), which replaces the background and animation
        // style.
        if (dialog.window != null) {
            dialog.window?.apply {
                setBackgroundDrawableResource(ResourceHelper.getDrawableId("ui_scale_commonbg_06"))
                setWindowAnimations(ResourceHelper.getStyleId("AlertCommonDialogAnimationStyle"))
                val params = attributes
                // The width is 76% of the screen, truncated, so a 1080-pixel screen gives 820.
                params.width = (DensityUtil.getScreenWidth(context) * 0.76f).toInt()
                attributes = params
            }
        }
        return dialog
    }
}
