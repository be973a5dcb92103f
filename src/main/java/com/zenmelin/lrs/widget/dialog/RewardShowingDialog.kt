/*
 * Pops up a single reward with its icon, name and count. Tapping the confirm button plays a sound
 * and closes it, and the back key or a tap outside also closes it. The button is wired in
 * bindViews, so initListeners has nothing to add.
 */
package com.zenmelin.lrs.widget.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.dialog.CompatDialog
import com.zenmelin.wolf.common.util.GlideUtils
import java.util.Locale

class RewardShowingDialog(context: Context, private val rewardItem: RewardItem2) : CompatDialog(context) {

    private lateinit var imageView: ImageView
    private lateinit var textView: TextView
    private lateinit var nameView: TextView

    override fun getLayoutId(): Int {
        return ResourceHelper.getLayoutId("dialog_reward_showing")
    }

    override fun initListeners() {
    }

    override fun bindViews(view: View) {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        imageView = view.findViewById(ResourceHelper.getIdId("image"))
        textView = view.findViewById(ResourceHelper.getIdId("text"))
        nameView = view.findViewById(ResourceHelper.getIdId("name"))
        val btnView = view.findViewById<View>(ResourceHelper.getIdId("btn_sure"))
        btnView.setOnClickListener {
            GameSoundManager.playSound(39)
            dismiss()
        }
    }

    override fun initData() {
        // A count of 3 shows as "X3".
        textView.text = String.format(Locale.getDefault(), "X%d", rewardItem.num)
        nameView.text = rewardItem.name

        // Any exception raised while starting the image load is swallowed, so the name and count
        // still show.
        try {
            GlideUtils.with(context).load(rewardItem.icon).into(imageView)
        } catch (e: Exception) {
        }
    }
}
