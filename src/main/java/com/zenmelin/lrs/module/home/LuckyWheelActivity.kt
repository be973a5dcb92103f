/*
 * Shows a prize wheel: it draws one slice per item passed in the launching intent, asks the server
 * for a draw when the button is tapped, spins the wheel to stop on the drawn slice, then applies
 * the loot and shows a reward dialog. handleIntent must fill price and items before initToolbar
 * binds the views and renders; if either extra is missing the screen toasts and finishes instead.
 * The drawing flag is set before the request and cleared on a failed request or when the spin
 * ends, and while it is set, both draw taps and back presses are refused.
 */
package com.zenmelin.lrs.module.home

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.animation.LinearOutSlowInInterpolator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.base.BaseActivity
import com.zenmelin.lrs.http.ApiResult
import com.zenmelin.lrs.http.LrsHttpClient
import com.zenmelin.lrs.http.result.LootResult
import com.zenmelin.lrs.http.result.LuckyWheelConfig
import com.zenmelin.lrs.http.support.ResultObserver
import com.zenmelin.lrs.manager.AgoraManager
import com.zenmelin.lrs.manager.BackpackManager
import com.zenmelin.lrs.module.game.GameSoundManager
import com.zenmelin.lrs.util.AppUtils
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.widget.dialog.RewardItem2
import com.zenmelin.lrs.widget.dialog.RewardShowingDialog
import com.zenmelin.lrs.widget.luckywheel.LuckyWheelItemView
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.util.DensityUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random

class LuckyWheelActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun start(context: Activity, price: LuckyWheelConfig.Price, items: java.util.ArrayList<LuckyWheelConfig.LuckyItem>) {
            val intent = Intent(context, LuckyWheelActivity::class.java)
            intent.putExtra("price", price)
            intent.putParcelableArrayListExtra("items", items)
            context.startActivity(intent)
            context.overridePendingTransition(AppContext.getAnimId("activity_slide_bottom_in"), AppContext.getAnimId("anim_none"))
        }

    }

    private lateinit var wheelView: FrameLayout

    private var price: LuckyWheelConfig.Price? = null
    private var items: java.util.ArrayList<LuckyWheelConfig.LuckyItem>? = null

    private lateinit var priceTextView: TextView
    private lateinit var btnDrawLucky: FrameLayout
    private lateinit var btnClose: ImageView

    /**
     * True from the draw tap until the request fails or the spin animation ends.
     */
    private var drawing = false

    override fun handleIntent(intent: Intent?, bundle: Bundle?) {
        super.handleIntent(intent, bundle)
        price = intent?.getParcelableExtra("price")
        items = intent?.getParcelableArrayListExtra("items")
    }

    override fun getLayoutId(): Int {
        return AppContext.getLayoutId("activity_lucky_wheel")
    }

    override fun initToolbar() {
        super.initToolbar()
        if (price != null && items != null) {
            wheelView = findViewById(AppContext.getResourceId("wheelView"))
            priceTextView = findViewById(AppContext.getResourceId("text"))
            btnDrawLucky = findViewById(AppContext.getResourceId("btnDrawLucky"))
            btnClose = findViewById(AppContext.getResourceId("btn_close"))
            renderWheel()
        } else {
            showToast("数据获取失败")
            finish()
        }
    }

    override fun initViews() {

    }

    override fun initData() {
        btnDrawLucky.setOnClickListener {
            if (drawing) {
                showToast("正在抽奖")
            } else {
                drawing = true
                GameSoundManager.playSound(38)
                // The request runs on the io scheduler and is observed on the main thread, so
                // spin, the toasts and the flag changes all happen on the UI thread.
                LrsHttpClient.rx().luckyDrawResp.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ResultObserver<ApiResult<LootResult>>() {
                            override fun handleData(t: ApiResult<LootResult>) {
                                val resp = t.data
                                // Only a success with non-null data spins; every other outcome
                                // clears the flag at once so the user can tap again.
                                if (t.isSuccess() && resp != null) {
                                    spin(resp)
                                } else {
                                    drawing = false
                                    showToast(t.message)
                                }
                            }
                            override fun handleError(e: Throwable) {
                                showToast("抽取失败")
                                drawing = false
                            }
                        })
            }
        }
        btnClose.setOnClickListener {
            onBackPressed()
        }
    }

    private fun spin(result: LootResult) {
        val luckyItems = items!!
        // Slice i sits at degree * i clockwise, so turning the wheel by (size - result.index)
        // slices brings slice result.index to the top. For example, with 8 items and result.index
        // 3, index is 5 and the offset is 225 degrees, which moves the slice at 135 degrees to
        // 360. A result.index of 0 gives a whole turn, which leaves slice 0 on top.
        val index = luckyItems.size - result.index
        val random = Random(System.currentTimeMillis())
        // nextInt(4) adds 0 to 3 extra turns, so the wheel turns 3 to 6 full times in total before
        // the offset.
        val rounds = random.nextInt(4)
        val degree = 360f / luckyItems.size
        val rotateDegree = rounds * 360 + (index * degree)
        // nextInt(3) yields 0 to 2, so the spin lasts 4 to 6 seconds.
        val second = random.nextInt(3)
        // The current layer type is saved so that onAnimationEnd can restore it after the wheel
        // has been drawn on a hardware layer while it rotates.
        val savedType = wheelView.layerType
        wheelView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // At least three full turns before stopping on the drawn slot
        val animator = ObjectAnimator.ofFloat(wheelView, "rotation", 0f, 360 * 3 + rotateDegree)
        animator.duration = (4 + second) * 1000L
        animator.interpolator = LinearOutSlowInInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Ending the spin stops the room's sound effects, restores the layer, clears the flag
            // and only then shows the reward.
            override fun onAnimationEnd(animation: Animator) {
                AgoraManager.getInstance().roomController?.stopAllEffects()
                wheelView.setLayerType(savedType, null)
                drawing = false
                showRewardDialog(result)
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                GameSoundManager.playSound(37)
            }
        })
        animator.start()
    }

    private fun showRewardDialog(loot: LootResult) {
        GameSoundManager.playSound(36)
        // Every loot entry goes through applyAllUpdates, and only entries whose id is neither
        // "10002" nor "10001" also have their backpack count set to afterAmount.
        AppUtils.applyAllUpdates(loot.loot)
        for (item in loot.loot) {
            if (item.id != "10002" && item.id != "10001") {
                BackpackManager.getInstance().setItemCount(item.id, item.afterAmount)
            }
        }
        // loot.index is used directly as the list position, which is the same slice that spin
        // turned to the top.
        val item: LuckyWheelConfig.LuckyItem? = items?.get(loot.index)
        // The dialog is skipped when the activity is already finishing.
        if (item != null && !isFinishing) {
            RewardShowingDialog(this, RewardItem2("", item.name, item.icon, item.num)).show()
        }
    }

    /**
     * The close button also comes through here, so closing is refused while a draw is in progress.
     */
    override fun onBackPressed() {
        if (!drawing) {
            super.onBackPressed()
        } else {
            showToast("正在抽奖，请稍等")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderWheel() {
        // Shows the amount followed by the currency name, with the currency icon drawn on the
        // left.
        priceTextView.text = "${price!!.amount}${DisplayTextUtil.getCurrencyName(price!!.type)}"
        priceTextView.setCompoundDrawablesWithIntrinsicBounds(DisplayTextUtil.getCurrencyIconRes(price!!.type), 0, 0, 0)

        val luckyItems = items!!
        val size = luckyItems.size
        val degree = 360f / size
        // width is both the height of each slice and the radius of the wheel.
        val width = DensityUtil.dp2px(this, 140f)
        // Each slice is as wide as one share of the circumference. For example, with 8 items and a
        // width of 420 px, itemWidth is about 329.9 px.
        val itemWidth = Math.PI * 2 * width / size

        for (index in luckyItems.indices) {
            val item = luckyItems[index]
            // Even and odd slices alternate between two pink shades.
            val color = if (index % 2 == 0) {
                Color.rgb(255, 174, 240)
            } else {
                Color.rgb(255, 224, 248)
            }
            val itemView = LuckyWheelItemView(this, item, itemWidth, degree, width, color)
            // Each slice is anchored top-centre and is one radius tall, so a pivot at its
            // bottom-centre is the wheel's centre. Rotating by degree * index then fans the slices
            // out clockwise from slice 0, which points up.
            itemView.pivotX = (itemWidth / 2).toFloat()
            itemView.pivotY = width.toFloat()
            itemView.rotation = degree * index
            val params = FrameLayout.LayoutParams(itemWidth.toInt(), width)
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            wheelView.addView(itemView, params)
        }
    }

    /**
     * Plays the slide-down exit, which mirrors the entrance that start sets up.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AppContext.getAnimId("anim_none"), AppContext.getAnimId("activity_slide_bottom_out"))
    }

}
