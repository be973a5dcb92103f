/*
 * Renders one seat of a live room as a composite view: avatar, optional head image, nickname, seat
 * number, role card, ready and mute markers, speaking wave, love-value badge, a timed message
 * bubble and SVGA effects. A SeatSlot is attached with setupPositionWrapper, which picks one of
 * three states: closed (resetToEmptySeat), open and empty (resetSeat), or occupied
 * (setAsUserSite). The methods share positionWrapper and write open and microphone flags back into
 * its position, so the wrapper must be set before those flags can be kept. The bottom button and
 * its action take over avatar and name taps while the button is visible. Message bubbles and SVGA
 * playback are driven by a countdown timer and library callbacks, which are cancelled or cleared
 * on reset and detach.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zenmelin.lrs.ktx.dpToPx
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.setThrottleClick
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.ktx.spToPx
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.LiveGame
import com.zenmelin.lrs.module.game.live.LiveUserStatusHelper
import com.zenmelin.lrs.module.game.live.data.SelectionBottomEmoji
import com.zenmelin.lrs.module.game.live.data.SelectionDouYiDou
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.lrs.util.DisplayTextUtil
import com.zenmelin.lrs.util.ImageLoader2
import com.zenmelin.wolf.common.AppContext
import com.zenmelin.wolf.common.protocol.Defined
import com.zenmelin.wolf.common.protocol.Live
import com.zenmelin.wolf.common.util.DensityUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference

/**
 * The view's children come from an inflated layout looked up by resource name, and all of its
 * state is reset in init before any seat is attached.
 */
class LiveAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val avatarView: CircleImageView
    private val bottomButtonView: TextView
    private val waveView: LiveWaveView?
    private val nameView: TextView?
    private var loveValueView: LoveValueView? = null
    /**
     * Set only through setupPositionWrapper; while null, every seat-dependent step (open flags,
     * seat-number checks, role lookups) is skipped.
     */
    var positionWrapper: SeatSlot? = null
        private set
    /**
     * Pixel size read from the waveSize attribute, 90dp by default, and used as the initial avatar
     * size.
     */
    var waveSize = 0
        private set
    /**
     * Kept so setOnClickListener can send avatar and name taps to the button's action while the
     * button is visible.
     */
    private var bottomButtonAction: ((LiveAvatarView) -> Unit)? = null

    /**
     * Only the newest bubble timer is kept; each new message cancels the previous timer so an
     * older one cannot hide the newer bubble.
     */
    private var messageTimer: MessageCountdownTimer? = null

    /**
     * Restored by updateSeatState and setAsUserSite after highlighting, so setTextColor updates it
     * as well as the live color.
     */
    private var nameColor = Color.BLACK
    private val numView: TextView?
    var avatarNum = -1
        private set

    private val messageView: TextView
    private val messageLayout: FrameLayout
    private val forbidVoiceView: View
    private val readyStatusView: ImageView

    private val roleCardView: ImageView

    private val svgaView: SVGAImageView?
    private val headView: ImageView
    private var svgaParser: SVGAParser? = null
    private var svgaCallback: SvgaPlayCallback? = null

    /**
     * Captured from the layout in init so the seat-8 path of setAsUserSite can switch between it
     * and highlightColor.
     */
    private var borderColor = Color.BLACK
    private val highlightColor = (0xFFFFC441).toInt()

    private var textPadding = 0
    private var textBoldEnable = false
    private var textSize = 0f

    init {
        View.inflate(context, AppContext.getLayoutId("layout_vr_avatar_view"), this)

        // The typed array is recycled in finally, so the defaults below still apply if reading
        // fails part way.
        var arr: TypedArray? = null
        try {
            arr = context.obtainStyledAttributes(attrs, AppContext.getStyleableArray("LiveAvatarView"))
            textPadding = arr.getDimensionPixelSize(
                AppContext.getStyleableId("LiveAvatarView_textPadding"),
                dpToPx(6)
            )
            textBoldEnable = arr.getBoolean(
                AppContext.getStyleableId("LiveAvatarView_textBoldEnable"),
                false
            )
            textSize = arr.getDimension(
                AppContext.getStyleableId("LiveAvatarView_android_textSize"),
                spToPx(12f).toFloat()
            )

            waveSize = arr.getDimensionPixelSize(AppContext.getStyleableId("LiveAvatarView_waveSize"), dpToPx(90))
            avatarNum = arr.getInteger(AppContext.getStyleableId("LiveAvatarView_avatar_num"), -1)
        } finally {
            arr?.recycle()
        }

        avatarView = findViewById(AppContext.getResourceId("avatarView"))
        bottomButtonView = findViewById(AppContext.getResourceId("bottomButtonView"))
        waveView = findViewById(AppContext.getResourceId("liveWaveView"))
        nameView = findViewById(AppContext.getResourceId("nick_name"))
        numView = findViewById(AppContext.getResourceId("avatarNumber"))
        // The badge is shown or hidden once here; setAsUserSite only updates it when it is
        // visible.
        if (avatarNum > 0) {
            numView!!.visibility = View.VISIBLE
            numView!!.text = avatarNum.toString()
        } else {
            numView!!.visibility = View.GONE
        }

        // Taken before any highlighting, so this is the layout's own name color.
        nameColor = nameView!!.currentTextColor
        borderColor = avatarView.borderColor

        messageView = findViewById(AppContext.getResourceId("message"))
        messageLayout = findViewById(AppContext.getResourceId("messageLayout"))

        forbidVoiceView = findViewById(AppContext.getResourceId("iv_forbid_voice_seat"))
        readyStatusView = findViewById(AppContext.getResourceId("iv_ready_status"))
        roleCardView = findViewById(AppContext.getResourceId("iv_role_card"))
        svgaView = findViewById(AppContext.getResourceId("svgaImageView"))

        headView = findViewById(AppContext.getResourceId("headView"))

        // Must run after messageLayout and the other children are found, because it resizes them.
        setAvatarSize(waveSize)

        setNameStyle(textBoldEnable, textSize, textPadding)

        // positionWrapper is still null here, so this only clears the visuals and leaves no slot
        // to update.
        resetSeat()
    }

    /**
     * Applies the padding as the name's bottom margin and the size in raw pixels, matching the
     * values read by getDimensionPixelSize and getDimension.
     */
    fun setNameStyle(bold: Boolean, textSize: Float, textPading: Int) {
        nameView?.let {
            val layoutParams = it.layoutParams as MarginLayoutParams
            layoutParams.bottomMargin = textPading
            it.paint.isFakeBoldText = bold
            it.layoutParams = layoutParams

            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /**
     * For a size of 270 px: message text max width 250, name max width 260, wave avatar size 191
     * (0.71 × 270 = 191.7, truncated), and this view becomes 270 px wide with wrapped height.
     */
    fun setAvatarSize(size: Int) {
        (messageLayout.getChildAt(0) as TextView).maxWidth = size - 20
        nameView?.maxWidth = size - 10
        avatarView.parent.let {
            it as ViewGroup
            it.layoutParams.let {
                it.width = size
                it.height = size
            }
        }
        waveView?.avatarSize = (0.71f * size).toInt()
        // Replaces this view's own layout params, so any margins or gravity set earlier by the
        // parent are lost.
        layoutParams = FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Shows an open, empty seat: change-seat icon, no user, no images, no badge, no effects, and
     * the position is marked open.
     */
    fun resetSeat() {
        waveView?.stop()
        // The user is dropped from the shared slot too, so later getUser calls (role, love value,
        // SVGA callback) see none.
        positionWrapper?.setUser(null)
        avatarView.borderWidth = 0
        clearAvatarImages()
        updateLoveValueView(false)
        avatarView.setImageResource(AppContext.getDrawableId("btn_v_change_site"))
        messageLayout.visibility = View.GONE
        numView?.let {
            it.setBackgroundResource(AppContext.getDrawableId("ui_frame_player_num_01"))
        }
        nameView?.text = ""
        headView.setVisible(false)

        roleCardView.visibility = View.GONE

        readyStatusView.visibility = View.GONE
        svgaView?.let {
            it.setVisible(false)
            // Stops the SVGA animation and detaches its callback so a pending effect cannot report
            // for the previous occupant.
            it.stopAnimation(true)
            it.clearAnimation()
            it.setCallback(null)
            svgaCallback = null
        }
        updateBottomButton(false, null, false, "")

        nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Passing false writes open = true into the position.
        setPositionOpen(false)

        messageTimer?.cancel()

        // Seat number 8 gets its own styling through updateSeatState after the generic reset.
        positionWrapper?.let {
            if (it.getSeatNumber() == 8) {
                updateSeatState()
            }
        }
    }

    /**
     * For a boss seat, the boss position with an open seat shows the highlighted fixed label and
     * boss frame; otherwise the name is plain and empty and the icon is the lock icon when closed
     * or the change-seat icon when open. For other seats only the name color changes.
     */
    fun updateSeatState() {
        val wrapper = positionWrapper
        if (wrapper != null && wrapper.isBossSeat()) {
            // open == true is false when there is no position, so a missing position falls to the
            // else branch, where the closed check is also false and the change-seat icon is shown.
            if (LiveGame.isBossPosition() && wrapper.getPosition()?.open == true) {
                avatarView.borderWidth = 0
                clearAvatarImages()
                nameView?.setTextColor(highlightColor)
                nameView?.text = "老板位"
                avatarView.setImageResource(AppContext.getDrawableId("ui_frame_laoban"))
            } else {
                nameView?.setTextColor(nameColor)
                nameView?.text = ""
                if (wrapper.getPosition()?.open == false) {
                    avatarView.borderWidth = 0
                    clearAvatarImages()
                    avatarView.setImageResource(AppContext.getDrawableId("btn_v_loc_site"))
                } else {
                    avatarView.borderWidth = 0
                    clearAvatarImages()
                    avatarView.setImageResource(AppContext.getDrawableId("btn_v_change_site"))
                }
            }
        } else if (LiveGame.isBossPosition()) {
            nameView?.setTextColor(highlightColor)
        } else {
            nameView?.setTextColor(nameColor)
        }
    }

    /**
     * With onlyOwnerSeat true (the default), a requested button is still hidden on a boss seat;
     * the tag is stored for callers to read back later.
     */
    fun updateBottomButton(
        shown: Boolean,
        text: String?,
        selected: Boolean,
        tag: String,
        onlyOwnerSeat: Boolean = true
    ) {
        bottomButtonView.text = text
        if (onlyOwnerSeat && shown) {
            bottomButtonView.setVisible(if (!shown) shown else !(positionWrapper?.isBossSeat() ?: false))
        } else {
            bottomButtonView.setVisible(shown)
        }
        bottomButtonView.isSelected = selected
        bottomButtonView.tag = tag
        // isShown is false when any ancestor is hidden, so the name stays visible if this view
        // itself is not on screen.
        nameView?.setVisible(!bottomButtonView.isShown)
    }

    /**
     * The same action is stored for setOnClickListener and wrapped with throttling on the button;
     * passing null leaves a click handler that does nothing.
     */
    fun setBottomButtonClickAction(action: ((LiveAvatarView) -> Unit)?) {
        bottomButtonAction = action
        bottomButtonView.setThrottleClick {
            action?.invoke(this)
        }
    }

    /**
     * Clearing Glide's requests stops a slow load from an earlier user landing on the views after
     * they are reused; exceptions are printed and ignored.
     */
    private fun clearAvatarImages() {
        try {
            Glide.with(context).clear(avatarView)
            Glide.with(context).clear(headView)
            headView.setImageDrawable(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Differs from resetSeat by showing the lock icon, marking the position closed, not calling
     * updateSeatState's open path and resetting in a slightly different order.
     */
    fun resetToEmptySeat() {
        waveView?.stop()
        positionWrapper?.setUser(null)
        avatarView.borderWidth = 0
        clearAvatarImages()
        updateLoveValueView(false)
        avatarView.setImageResource(AppContext.getDrawableId("btn_v_loc_site"))
        headView.setVisible(false)
        messageLayout.visibility = View.GONE
        nameView?.text = ""
        numView?.let {
            it.setBackgroundResource(AppContext.getDrawableId("ui_frame_player_num_01"))
        }
        roleCardView.visibility = View.GONE
        readyStatusView.visibility = View.GONE
        updateBottomButton(false, null, false, "")
        nameView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        svgaView?.let {
            it.setVisible(false)
            it.stopAnimation(true)
            it.clearAnimation()
            it.setCallback(null)
            svgaCallback = null
        }

        setPositionOpen(true)

        messageTimer?.cancel()

        positionWrapper?.let {
            if (it.getSeatNumber() == 8) {
                updateSeatState()
            }
        }
    }


    /**
     * Writes the opposite of the argument: open = false stores an open seat, open = true stores a
     * closed one.
     */
    private fun setPositionOpen(open: Boolean) {
        positionWrapper?.let {
            if (it.getPosition() != null) {
                // The position is rebuilt through its builder and stored back, since the slot
                // holds a built message rather than a mutable object.
                it.setPosition(it.getPosition().toBuilder().setOpen(!open).build())
            }
        }
    }

    /**
     * Same inversion as setPositionOpen: a visible mute marker (true) stores microphoneOpen =
     * false.
     */
    private fun setPositionMicrophoneOpen(open: Boolean) {
        positionWrapper?.let {
            if (it.getPosition() != null) {
                it.setPosition(it.getPosition().toBuilder().setMicrophoneOpen(!open).build())
            }
        }
    }

    /**
     * A null user falls back to resetSeat; otherwise the love badge, seat colors, name, gender
     * icon, images, number badge and role are all refreshed and any message bubble is dismissed.
     */
    fun setAsUserSite(user: Live.User?) {
        if (user == null) {
            resetSeat()
            return
        }
        updateLoveValueView(LiveGame.isLoveValueVisible())

        waveView?.stop()
        // An occupied seat is always marked open in the slot.
        setPositionOpen(false)
        positionWrapper?.let {
            if (it.getSeatNumber() == 8) {
                if (LiveGame.isBossPosition()) {
                    avatarView.borderColor = highlightColor
                    nameView?.setTextColor(highlightColor)
                } else {
                    avatarView.borderColor = borderColor
                    nameView?.setTextColor(nameColor)
                }
            }
        }

        nameView?.text = user.nickName
        nameView?.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            DisplayTextUtil.getGenderIconRes(user.sex), 0
        )

        avatarView.borderWidth = DensityUtil.dp2px(context, 2f)
        ImageLoader2.loadUrlIntoView(context, avatarView, user.avatar)

        // Without a head image URL the head view is hidden and cleared so an earlier user's image
        // is not left behind.
        if (user.head.isNullOrEmpty()) {
            headView.setVisible(false)
            headView.setImageDrawable(null)
        } else {
            headView.setVisible(true)
            ImageLoader2.loadUrlPlaceholder(context, headView, user.head)
        }

        // The badge gets the highlighted background when the user's id equals the current session
        // key, and its text switches from avatarNum to the slot's seat number.
        if (numView != null && numView.visibility == View.VISIBLE) {
            if (user.userId == UserManager.get().sessionKey) {
                numView.setBackgroundResource(AppContext.getDrawableId("ui_frame_player_num_03"))
            } else {
                numView.setBackgroundResource(AppContext.getDrawableId("ui_frame_player_num_01"))
            }
            positionWrapper?.getSeatNumber()?.let {
                numView.text = "$it"
            }
        }

        setLiveUserRole(user.userStatus)

        messageLayout.visibility = View.GONE
        messageTimer?.cancel()
    }

    /**
     * The stored status defaults to MEMBER when null, but the icon lookup still receives the
     * original value.
     */
    fun setLiveUserRole(r: Defined.LiveUserStatus?) {
        // The role card is shown in wedding games, and on the anchor seat of blind date lives
        if (!LiveGame.isWeddingGame()) {
            if (!LiveGame.isBlindDateLive() || positionWrapper?.getPosition()?.type != Live.PositionType.POSITION_ANCHOR) {
                roleCardView.setVisible(false)
                return
            }
        }

        // The status is copied into the slot's user before the icon is chosen, so later reads of
        // the slot see the same role.
        positionWrapper?.getUser()?.let {
            positionWrapper?.setUser(it.toBuilder().setUserStatus(r ?: Defined.LiveUserStatus.MEMBER).build())
        }

        val roleRes = if (LiveGame.isWeddingGame()) {
            LiveUserStatusHelper.getStatusIconResId(r)
        } else {
            // Outside wedding games the icon depends on whether the user id equals the game id.
            if (positionWrapper?.getUser()?.userId == LiveGame.getGameId()) {
                AppContext.getDrawableId("ui_icon_vr_fangzhu")
            } else {
                AppContext.getDrawableId("ui_icon_vr_zhuchi")
            }
        }

        // A resource id of 0 means no icon, so the card is hidden.
        if (roleRes != 0) {
            roleCardView.setImageResource(roleRes)
            roleCardView.setVisible(true)
        } else {
            roleCardView.setVisible(false)
        }
    }

    /**
     * Does not register the listener on this view; taps on the name and avatar run the bottom
     * button action while that button is visible and an action is set, and reach the listener
     * otherwise.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        nameView?.setOnClickListener {
            if (bottomButtonView.visibility == View.VISIBLE && bottomButtonAction != null) {
                bottomButtonAction?.invoke(this)
            } else {
                listener?.onClick(this)
            }
        }
        avatarView.setOnClickListener {
            if (bottomButtonView.visibility == View.VISIBLE && bottomButtonAction != null) {
                bottomButtonAction?.invoke(this)
            } else {
                listener?.onClick(this)
            }
        }
    }

    /**
     * The wrapper is stored first because every reset path and the open and microphone writes read
     * positionWrapper. A user with an empty id counts as an empty seat.
     */
    fun setupPositionWrapper(wrapper: SeatSlot) {
        positionWrapper = wrapper

        val position = wrapper.getPosition()
        val user = wrapper.getUser()
        // The mute marker is set before the state branch, and the closed, empty and occupied paths
        // leave it untouched.
        setForbidVoiceVisible(!position.microphoneOpen)
        if (!position.open) {
            resetToEmptySeat()
        } else {
            if (user == null) {
                resetSeat()
            } else {
                if (TextUtils.isEmpty(user.userId)) {
                    resetSeat()
                } else {
                    setAsUserSite(user)
                }
            }
        }
    }

    /**
     * Showing the marker stores the microphone as closed and stops the wave; hiding it stores the
     * microphone as open without restarting the wave.
     */
    fun setForbidVoiceVisible(visible: Boolean) {
        forbidVoiceView.visibility = if (visible) View.VISIBLE else View.GONE
        setPositionMicrophoneOpen(visible)
        if (visible) {
            waveView?.stop()
        }
    }

    fun setText(s: String?) {
        nameView?.text = s
    }

    /**
     * The 2dp border is added only for a non-null URI and is never removed here.
     */
    fun setAvatar(uri: String?) {
        if (uri != null) {
            avatarView.borderWidth = DensityUtil.dp2px(context, 2f)
        }
        ImageLoader2.loadUrlIntoView(context, avatarView, uri)
    }

    /**
     * Empty or null messages are ignored and leave any current bubble as it is. Otherwise the
     * bubble stays for 5 seconds with no countdown.
     */
    fun showMessage(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            messageLayout.visibility = View.VISIBLE
            messageTimer?.cancel()
            messageTimer = MessageCountdownTimer(messageLayout, false, 5).also {
                messageView.text = message
                it.start()
            }
        }
    }

    /**
     * Unlike showMessage, an empty message hides the bubble and stops its timer; a non-empty one
     * shows a countdown suffix for the given seconds.
     */
    fun showMessageWithDuration(message: String?, duration: Int = 10){
        if (!TextUtils.isEmpty(message)) {
            messageLayout.visibility = View.VISIBLE
            messageTimer?.cancel()
            messageTimer = MessageCountdownTimer(messageLayout, true, duration).also {
                messageView.text = message
                it.start()
            }
        } else {
            messageLayout.visibility = View.GONE
            messageTimer?.cancel()
        }
    }

    /**
     * Whether a tap on the avatar reaches the seat's click listener.
     */
    fun setAvatarClickable(clickable: Boolean) {
        avatarView.isClickable = clickable
    }

    fun stopWave() {
        waveView?.stop()
    }

    fun isWaveRunning(): Boolean {
        return waveView?.isAnimationRunning() ?: false
    }

    /**
     * Checks the running state first so a second call does not restart an animation already in
     * progress.
     */
    fun startWave() {
        if (!isWaveRunning()) {
            waveView?.start()
        }
    }

    /**
     * A seat without a wrapper or position reads as not closed.
     */
    val isSeatClosed: Boolean get() {
        positionWrapper?.getPosition()?.let {
            return !it.open
        }
        return false
    }

    /**
     * The parser is created on first use and shared with playDouYiDouSvg; the asset path is built
     * from the item's id, and parse errors are ignored.
     */
    fun playEmojiSvg(seled: SelectionBottomEmoji?, maxFrame: Int) {
        seled?.let {
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            val name = String.format("vr/svg/%s.svga", it.id)
            svgaParser?.parse(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    playSvgOnView(it.key, it.maxFrame, maxFrame, videoItem, svgaView)
                }

                override fun onError() {}
            })
        }
    }

    /**
     * Plays with both frame values set to 0.
     */
    fun playDouYiDouSvg(dyd: SelectionDouYiDou?) {
        dyd?.let {
            if (svgaParser == null) {
                svgaParser = SVGAParser(context)
            }
            val name = String.format("vr/svg/%s.svga", it.id)
            svgaParser?.parse(name, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    playSvgOnView(it.key, 0, 0, videoItem, svgaView)
                }

                override fun onError() {}
            })
        }
    }


    /**
     * The callback gets the current occupant's id, so the effect is tied to whoever sits here when
     * playback starts; stepToFrame(0, true) starts playback from the first frame.
     */
    private fun playSvgOnView(key: String, totalFrame: Int, curFrame: Int, svga: SVGAVideoEntity, svgaView: SVGAImageView?) {
        svgaView?.setVideoItem(svga)
        svgaView?.let {
            val avatar = positionWrapper?.getUser()
            val uid = avatar?.userId
            svgaCallback = SvgaPlayCallback(uid, key, totalFrame, curFrame, it)
            it.setCallback(svgaCallback)
        }
        svgaView?.stepToFrame(0, true)
    }

    /**
     * Detaches the SVGA callback and stops the wave before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        svgaView?.setCallback(null)
        stopWave()
        super.onDetachedFromWindow()
    }

    fun setReady(visible: Boolean) {
        readyStatusView.setVisible(visible)
    }

    /**
     * Also updates nameColor, so later restores to the plain color use this value.
     */
    fun setTextColor(color: Int) {
        nameColor = color
        nameView?.setTextColor(color)
    }

    /**
     * Hiding removes the badge from dressView and drops it; showing creates it on demand and adds
     * it once, pinned to the avatar's top-end corner. In both cases the value is refreshed from
     * the slot user's loveDegree, 0 when there is no user.
     */
    fun updateLoveValueView(visible: Boolean) {
        if (!visible) {
            loveValueView?.takeIf { it.parent != null }?.let {
                findViewByName<ConstraintLayout>("dressView").removeView(it)
                loveValueView = null
            }
        } else {
            if (loveValueView == null) {
                loveValueView = LoveValueView(context)
            }
            if (loveValueView?.parent == null) {
                val dressView = findViewByName<ConstraintLayout>("dressView")
                val lp = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                lp.endToEnd = AppContext.getResourceId("avatarView")
                lp.topToTop = AppContext.getResourceId("avatarView")
                // Insert below the last two children where possible
                var index = dressView.childCount
                if (index - 2 > 0) {
                    index -= 2
                } else {
                    index--
                }
                dressView.addView(loveValueView, index, lp)
            }
        }
        setLoveValue(positionWrapper?.getUser()?.loveDegree ?: 0)
    }

    fun setLoveValue(loveValue: Int) {
        loveValueView?.setText(loveValue)
    }

    /**
     * Counts down in whole seconds from duration; the layout is held weakly, so if it has been
     * collected, ticks and finish do nothing.
     */
    private class MessageCountdownTimer(msgView: FrameLayout, private val showCountdown: Boolean = false, duration: Int = 5):
            CountDownTimer(duration * 1000L, 1000L)  {

        private val layoutRef = WeakReference(msgView)

        /**
         * Replaces everything from the first "(" with the remaining seconds: "Hi" becomes "Hi(9)"
         * and then "Hi(8)", and a message that already contains "(" loses that part.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (showCountdown) {
                val v = layoutRef.get()?.getChildAt(0)
                if (v is TextView) {
                    val str = v.text.toString()
                    val index = str.indexOf("(")
                    if (index  == -1) {
                        v.text = "$str(${millisUntilFinished / 1000})"
                    } else {
                        val s = str.substring(0, index)
                        v.text = "$s(${millisUntilFinished / 1000})"
                    }
                }
            }
        }
        /**
         * Hides the bubble when the time runs out; a cancelled timer never reaches this.
         */
        override fun onFinish() {
            layoutRef.get()?.visibility = View.GONE
        }

    }
}
