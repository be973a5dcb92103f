/*
 * Bottom sheet with two seek bars that read and set the user volume and the mix volume of the
 * current room controller. Each time the dialog is shown, refreshSeekBars pulls the controller's
 * values into the bars, and each progress change is pushed straight back to the controller. The
 * mix bar is piecewise: its first half covers 0 to 100 and its second half covers 100 to 400.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SeekBar
import com.zenmelin.lrs.ktx.setProgressCompat
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog

class LiveVolumeAdjustDialog(context: Context) : CompatDialog(context) {

    private var userVolumeSeekBar: SeekBar? = null
    private var mixVolumeSeekBar: SeekBar? = null

    override fun getLayoutId(): Int = ResourceHelper.getLayoutId("dialog_live_adjust_volume")

    override fun bindViews(v: View) {
        userVolumeSeekBar = findViewById(ResourceHelper.getIdId("user_volume_adjust"))
        mixVolumeSeekBar = findViewById(ResourceHelper.getIdId("mix_volume_adjust"))
    }

    override fun initData() {

    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        // Refreshing on every show rather than once in initData keeps the bars matching values
        // changed while the dialog was hidden.
        refreshSeekBars()
    }

    override fun initListeners() {
        userVolumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            // fromUser is not checked, so progress set from code is forwarded too; with no
            // roomController the change does nothing.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                AgoraManager.getInstance().roomController?.adjustVolume(progress)
            }

        })


        mixVolumeSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                var realProgress: Int
                // Example: progress 25 gives 50, progress 75 gives (25 * 6) + 100 = 250, and
                // progress 100 gives 400. Each step above the midpoint is therefore worth 6, while
                // each step below is worth 2.
                if (progress <= 50) { // 0~50 ==> 0~100
                    realProgress = progress * 2
                } else { // 50~100 ==> 100~400
                    realProgress = ((progress - 50) * 6f + 100).toInt()
                }
                AgoraManager.getInstance().roomController?.setMixVolume(realProgress)
            }
        })
    }

    /**
     * Inverse of the mix listener's mapping; both values default to 100 when there is no
     * roomController.
     */
    fun refreshSeekBars() {
        val userVolume = AgoraManager.getInstance().roomController?.getVolume() ?: 100
        userVolumeSeekBar?.setProgressCompat(userVolume)


        var mixVolume = AgoraManager.getInstance().roomController?.getMixVolume() ?: 100
        // 映射到progress上
        val progress: Int
        // Example: mix 80 gives progress 40, and mix 250 gives (150 / 300) * 50 + 50 = 75. toInt
        // truncates, so mix 101 gives 50, which the listener maps back to 100.
        if (mixVolume <= 100) {
            progress = (mixVolume * 50 / 100f).toInt()
        } else {
            mixVolume = (mixVolume - 100)
            progress = (((mixVolume / 300f) * 50) + 50).toInt()
        }
        mixVolumeSeekBar?.setProgressCompat(progress)
    }

    override fun applyWindowStyle(dialog: Dialog, window: Window) {
        super.applyWindowStyle(dialog, window)

        // Light dim, bottom gravity, full width and wrapped height make the dialog slide up as a
        // sheet that back or an outside tap cancels.
        window.setDimAmount(0.3f)

        val attrs = window.attributes
        attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attrs.gravity = Gravity.BOTTOM
        attrs.windowAnimations = ResourceHelper.getStyleId("BottomPushAnimation")
        attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attrs

        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

}
