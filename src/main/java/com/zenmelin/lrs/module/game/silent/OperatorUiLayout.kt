/*
 * Runs the bottom bar of buttons: it sends every button's click to one OperatorCallback and
 * changes which buttons show as the phase, vote or review state changes. setPhase stores the phase
 * and, for the phases it handles, sets flags and visibilities. The left center button's click
 * reports that stored phase together with operateReady, which only setOperateReadyOrCancel
 * changes. The chat button's left margin follows the left center button's visibility, so
 * updateChatMargin must run after any change to that visibility. Phase 1 and the refresh methods
 * read RoomInfoStore and GameState, so their result depends on that shared state at call time.
 */
package com.zenmelin.lrs.module.game.silent

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import com.zenmelin.lrs.manager.GameState
import com.zenmelin.lrs.module.game.wolf.base.widget.VoiceImageButton
import com.zenmelin.lrs.widget.OutlineTextView
import com.zenmelin.wolf.common.ResourceHelper
import com.zenmelin.wolf.common.util.DensityUtil

/**
 * Bottom operation bar. Only phases 4, 7 and 1 change which buttons show; any other phase is just
 * stored and passed to onReadyOrStartClick.
 */
class OperatorUiLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), VoiceImageButton.TouchEventCallback {

    private var ready = false
    private var started = false
    private var phase = 0
    /**
     * Changed only by setOperateReadyOrCancel; showReadyState rewrites the left label without
     * touching this flag, so label and flag can differ after setPhase.
     */
    private var operateReady = false
    private var centerTarget = 0
    /**
     * Null until setClickCallback runs; clicks before then are dropped by the safe calls.
     */
    private var clickCallback: OperatorCallback? = null

    private lateinit var chatButton: ImageButton
    private lateinit var centerLeftButton: OutlineTextView
    private lateinit var centerButton: VoiceImageButton
    private lateinit var centerRightButton: OutlineTextView
    private lateinit var voteRecordButton: ImageButton
    private lateinit var reviewButton: ImageButton
    private lateinit var operateCenterButton: VoiceImageButton

    init {
        inflate(context, ResourceHelper.getLayoutId("layout_silent_operator"), this).let {
            chatButton = it.findViewById(ResourceHelper.getResourceId("btn_chat"))
            centerLeftButton = it.findViewById(ResourceHelper.getResourceId("btn_center_left"))
            centerButton = it.findViewById(ResourceHelper.getResourceId("btn_center"))
            centerRightButton = it.findViewById(ResourceHelper.getResourceId("btn_center_right"))
            voteRecordButton = it.findViewById(ResourceHelper.getResourceId("btn_vote_record"))
            operateCenterButton = it.findViewById(ResourceHelper.getResourceId("btn_operate_center"))
            reviewButton = it.findViewById(ResourceHelper.getResourceId("btn_review"))
            // Listeners are bound once; they read phase, operateReady and centerTarget at click
            // time, so later changes reach the callback without rebinding.
            bindClickListeners()
        }
    }

    fun isOperateReady(): Boolean = operateReady

    /**
     * Label and flag change together: true shows 取消, false shows 准备.
     */
    fun setOperateReadyOrCancel(ready: Boolean) {
        if (ready) {
            centerLeftButton.text = "取消"
            operateReady = true
        } else {
            centerLeftButton.text = "准备"
            operateReady = false
        }
    }

    fun getStartButton() = centerLeftButton

    private fun bindClickListeners() {
        // The center button also reports its press start, cancel and end to this class, which
        // changes the button's alpha.
        centerButton.setOnTouchEventCallback(this)
        chatButton.setOnClickListener {
            clickCallback?.onChatClick()
        }
        centerLeftButton.setOnClickListener {
            // 准备
            clickCallback?.onReadyOrStartClick(phase, operateReady)
        }
        centerButton.setOnClickListener {
            clickCallback?.onCenterClick()
        }
        centerRightButton.setOnClickListener {
            clickCallback?.onCenterRightClick(centerTarget)
        }
        voteRecordButton.setOnClickListener { clickCallback?.onVoteRecordClick() }
        operateCenterButton.setOnClickListener { clickCallback?.onOperateCenterClick() }
        reviewButton.setOnClickListener { clickCallback?.onReviewClick() }
    }

    fun setClickCallback(callback: OperatorCallback) {
        clickCallback = callback
    }

    // 设置阶段, 设置显示, 控制按钮状态
    fun setPhase(phase: Int) {
        this.phase = phase
        when (phase) {
            4 -> {
                started = false
                ready = true
                showReadyState(ready, started)
            }
            7 -> {
                started = true
                // Phase 7 passes ready as true, so chat stays visible and the left button reads
                // 开始.
                showReadyState(ready = true, started = started)
            }
            1 -> {
                val state = GameState.getInstance()
                // The review button shows only when GameState holds an Avalon review.
                if (null != state.getAvalonReview()) {
                    reviewButton.visibility = View.VISIBLE
                } else {
                    reviewButton.visibility = View.GONE
                }

                if (RoomInfoStore.isPlaying()) {
                    operateCenterButton.visibility = View.GONE
                    // While playing, the operate center button and the main buttons are hidden,
                    // and chat ends INVISIBLE because hideButtons hides it.
                    hideButtons()
                } else {
                    operateCenterButton.visibility = View.VISIBLE
                    // hideButtons hides chat too, so chat is moved back to the 8 dp margin and
                    // shown again afterwards.
                    hideButtons()
                    resetChatMargin()
                    chatButton.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showReadyState(ready: Boolean, started: Boolean) {
        centerLeftButton.visibility = View.VISIBLE
        // Runs after the left button is made visible, so the chat margin resolves to 8 dp.
        updateChatMargin()
        chatButton.visibility = if (ready) View.VISIBLE else View.GONE
        if (started) {
            centerLeftButton.text = "开始"
        } else {
            // 准备按钮
            centerLeftButton.text = "准备"
        }
        centerButton.visibility = View.VISIBLE
        centerRightButton.visibility = View.VISIBLE
        voteRecordButton.visibility = View.GONE
        operateCenterButton.visibility = View.GONE
    }

    private fun hideButtons() {
        // INVISIBLE keeps these buttons' space in the layout, while GONE removes the vote record
        // button from it.
        centerLeftButton.visibility = View.INVISIBLE
        chatButton.visibility = View.INVISIBLE
        centerButton.visibility = View.INVISIBLE
        centerRightButton.visibility = View.INVISIBLE
        voteRecordButton.visibility = View.GONE
    }

    /**
     * Chat and vote record come back only while the room runs and the user's own seat number is 0
     * or below.
     */
    fun refreshAfterVote() {
        // hideButtons leaves the left button invisible, so updateChatMargin then picks the 88 dp
        // margin.
        hideButtons()
        operateCenterButton.visibility = View.GONE
        updateChatMargin()
        if (RoomInfoStore.isPlaying()) {
            val mySeatNumber = RoomInfoStore.getMySeatNumber()
            if (mySeatNumber <= 0) {
                chatButton.visibility = View.VISIBLE
                voteRecordButton.visibility = View.VISIBLE
            }
        }
    }

    fun refreshAfterReview() {
        hideButtons()
        updateChatMargin()
        if (RoomInfoStore.isPlaying()) {
            val mySeatNumber = RoomInfoStore.getMySeatNumber()
            if (mySeatNumber <= 0) {
                chatButton.visibility = View.VISIBLE
            }
        }
        // Unlike refreshAfterVote, this shows the vote record button whether or not the room is
        // playing.
        voteRecordButton.visibility = View.VISIBLE
    }

    private fun updateChatMargin() {
        // The cast requires the chat button's parent to be a ConstraintLayout.
        val lp = chatButton.layoutParams as ConstraintLayout.LayoutParams
        // Any state other than VISIBLE, INVISIBLE included, moves chat to the 88 dp margin.
        if (centerLeftButton.visibility == View.VISIBLE) {
            lp.leftMargin = DensityUtil.dp2px(context, 8f)
        } else {
            lp.leftMargin = DensityUtil.dp2px(context, 88f)
        }
        chatButton.layoutParams = lp
    }

    private fun resetChatMargin() {
        val lp = chatButton.layoutParams as ConstraintLayout.LayoutParams
        lp.leftMargin = DensityUtil.dp2px(context, 8f)
        chatButton.layoutParams = lp
    }

    override fun onPressCancel(view: View?) {
        view?.alpha = 0.8f
    }

    override fun onPressEnd(view: View?) {
        view?.alpha = 1f
    }

    /**
     * Pressing dims the center button to 0.8 alpha, and onPressEnd restores it to 1.
     */
    override fun onPressStart(view: View?) {
        view?.alpha = 0.8f
    }

    /**
     * Each button maps to one method; the left button's method also gets the stored phase and the
     * ready flag, and the right one gets centerTarget.
     */
    interface OperatorCallback {
        // 开始/准备
        fun onReadyOrStartClick(stage: Int, operateReady: Boolean)

        fun onCenterClick()

        fun onCenterRightClick(target: Int)

        fun onChatClick()

        // 投票记录
        fun onVoteRecordClick()

        fun onOperateCenterClick()

        fun onReviewClick()
    }

    fun setReviewVisible(value: Boolean) {
		if (value) {
        	// INVISIBLE keeps the vote record button's space; passing false leaves its visibility
        	// unchanged.
        	voteRecordButton.visibility = View.INVISIBLE
        }
        reviewButton.visibility = if (value) View.VISIBLE else View.GONE
    }
}
