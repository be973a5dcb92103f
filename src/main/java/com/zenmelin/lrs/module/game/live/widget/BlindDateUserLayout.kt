package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.getChildren
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.lrs.module.game.live.data.SeatSlot
import com.zenmelin.wolf.common.protocol.Live

/**
 * 相亲房的座位: the host seat, the guests' seats and, in the confession stage, the couples; above
 * them the stages of the game with the countdown and a tip, below them the host's buttons.
 */
class BlindDateUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr), SeatLayout {

    val btnMore: View
    val btnStart: TextView
    val btnNext: TextView

    private val hostView: LiveAvatarView
    private val guestLayout: BlindDateGuestLayout
    private val confessionLayout: BDSweetConfessionLayout
    private val stepLayout: View
    private val tipsView: TextView
    private val countdownView: TextView

    /** type number + seat number to avatar, as the other seat layouts key them */
    private val positions = mutableMapOf<String, LiveAvatarView>()
    private var avatarClickListener: OnAvatarClickListener? = null
    private var bottomButtonAction: ((LiveAvatarView) -> Unit)? = null

    private var timer: CountDownTimer? = null
    private var secondsLeft = 0
    private var choosable = true

    init {
        inflate(this, "layout_blind_date_users")
        btnMore = findViewByName(this, "btn_more")
        btnStart = findViewByName(this, "btn_start")
        btnNext = findViewByName(this, "btn_next")
        hostView = findViewByName(this, "hostView")
        guestLayout = findViewByName(this, "guestLayout")
        confessionLayout = findViewByName(this, "confessionLayout")
        stepLayout = findViewByName(this, "stepLayout")
        tipsView = findViewByName(this, "tipsView")
        countdownView = findViewByName(this, "countdownView")
    }

    override fun setupPositions(vararg seats: Pair<Live.PositionType, List<Live.Position>>) {
        positions.clear()
        seats.forEach { pair ->
            if (pair.first == Live.PositionType.POSITION_ANCHOR) {
                pair.second.firstOrNull()?.let { position ->
                    hostView.setupPositionWrapper(SeatSlot(position))
                    hostView.setOnClickListener { avatarClickListener?.onAvatarClick(pair.first, position.num, hostView) }
                    positions["${pair.first.number}${position.num}"] = hostView
                }
            } else if (pair.first == Live.PositionType.POSITION_SEAT) {
                guestLayout.setupPositions(pair, positions, avatarClickListener, bottomButtonAction)
            }
        }
    }

    override fun getAllPositions(): List<LiveAvatarView> = positions.values.toList()

    override fun setOnBottomButtonClickAction(action: (LiveAvatarView) -> Unit) {
        bottomButtonAction = action
        getPositionsByType(Live.PositionType.POSITION_SEAT).forEach { it.setBottomButtonClickAction(action) }
    }

    override fun getPositionsByType(type: Live.PositionType): List<LiveAvatarView> =
            positions.filter { it.key.startsWith(type.number.toString()) }.values.toList()

    override fun findPositionInType(type: Live.PositionType, uid: String): LiveAvatarView? =
            getPositionsByType(type).find { it.positionWrapper?.user?.userId == uid }

    override fun findPositionByUid(uid: String): LiveAvatarView? =
            positions.values.find { it.positionWrapper?.user?.userId == uid }

    override fun getPosition(type: Live.PositionType, index: Int): LiveAvatarView? = positions["${type.number}$index"]

    override fun setOnAvatarViewClickListener(listener: OnAvatarClickListener?) {
        avatarClickListener = listener
    }

    /**
     * The confession stage shows the couples in place of the guests' seats.
     */
    fun setupMainUi(status: Live.LiveStatus) {
        val confession = status == Live.LiveStatus.LIVE_STATUS_BLIND_DATE_SHOW_LOVE
        guestLayout.setVisible(!confession)
        confessionLayout.setVisible(confession)
        if (!confession) {
            confessionLayout.hideViews()
        }
    }

    /**
     * Marks the stage (0 waiting, 1 introductions, 2 choosing, 3 announcing, 4 confessions); a
     * game that starts now (not a rejoin) plays the start animation.
     */
    fun highlightStep(step: Int, isReconnect: Boolean = false) {
        (stepLayout as? android.view.ViewGroup)?.let { steps ->
            getChildren(steps).forEachIndexed { index, view -> view.isSelected = index == step }
        }
        if (step == 1 && !isReconnect) {
            guestLayout.playStartAnim()
        }
        if (step == 0) {
            stopCountDown()
        }
    }

    fun showTips(text: String) {
        tipsView.text = text
    }

    /**
     * In the choosing stage every seated guest other than the user gets a choose button, for a user
     * who is a seated guest.
     */
    fun refreshSelectable(selectable: Boolean) {
        val me = UserManager.get().userId
        val seated = findPositionInType(Live.PositionType.POSITION_SEAT, me) != null
        getPositionsByType(Live.PositionType.POSITION_SEAT).forEach {
            val user = it.positionWrapper?.user
            val shown = selectable && seated && user != null && user.userId != me
            it.updateBottomButton(shown, "选TA", false, "choose", false)
        }
    }

    /**
     * After the time to choose has been extended the choices are closed; they open again with the
     * announcement.
     */
    fun setGuestChoosable(choosable: Boolean) {
        this.choosable = choosable
        getPositionsByType(Live.PositionType.POSITION_SEAT).forEach { it.isEnabled = choosable }
    }

    fun startCountDown(seconds: Int) {
        stopCountDown()
        secondsLeft = seconds
        if (seconds <= 0) {
            return
        }
        countdownView.setVisible(true)
        countdownView.text = seconds.toString()
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                secondsLeft = ((millisUntilFinished + 999) / 1000).toInt()
                countdownView.text = secondsLeft.toString()
                if (secondsLeft == 10) {
                    guestLayout.playCountdown(secondsLeft)
                }
            }

            override fun onFinish() {
                secondsLeft = 0
                countdownView.setVisible(false)
                guestLayout.hideCountdown(true)
            }
        }.start()
    }

    /**
     * The stage got the given seconds more.
     */
    fun syncCountDown(incrSec: Int) {
        startCountDown(secondsLeft + incrSec)
    }

    private fun stopCountDown() {
        timer?.cancel()
        timer = null
        countdownView.setVisible(false)
    }

    /**
     * The guest of the given seat is to speak.
     */
    fun setGuestStep(num: Int) {
        getPositionsByType(Live.PositionType.POSITION_SEAT).forEach {
            if (it.positionWrapper?.seatNumber == num) it.startWave() else it.stopWave()
        }
        showTips("${num}号嘉宾发言")
    }

    /**
     * A guest chose (or changed) a partner: the chooser's seat shows whom.
     */
    fun onChoosePartner(msg: Live.SChoosePartner) {
        val from = findPositionInType(Live.PositionType.POSITION_SEAT, msg.fromUid) ?: return
        val to = findPositionInType(Live.PositionType.POSITION_SEAT, msg.toUid)
        val text = if (to == null) "选TA" else "已选${to.positionWrapper?.seatNumber}号"
        from.updateBottomButton(from.positionWrapper?.user?.userId != UserManager.get().userId || choosable, text,
                to != null, "choose", false)
    }

    /**
     * The couples of the confession stage, with the charm and the wealth MVP marked.
     */
    fun updateCpPairs(cps: List<Live.CPResult>, maxFascinUid: String?, maxConUid: String?) {
        confessionLayout.hideViews()
        cps.forEach { cp ->
            val seat1 = findPositionInType(Live.PositionType.POSITION_SEAT, cp.uid1)?.positionWrapper ?: return@forEach
            val seat2 = findPositionInType(Live.PositionType.POSITION_SEAT, cp.uid2)?.positionWrapper ?: return@forEach
            confessionLayout.bindCpPair(seat1.seatNumber to SeatSlot(seat1.position), seat2.seatNumber to SeatSlot(seat2.position), cp.level, 0)
        }
        maxFascinUid?.let { confessionLayout.findViewByUniqueId(it)?.setCharmMVP(it) }
        maxConUid?.let { confessionLayout.findViewByUniqueId(it)?.setRichMVP(it) }
    }

    /**
     * A couple broke up: its view goes, and the seats of its two users are returned (null when no
     * couple of these users is shown).
     */
    fun updateCpViews(msg: Live.SCPListChange): List<LiveAvatarView>? {
        val view = confessionLayout.findViewByUniqueId(msg.uid1) ?: return null
        view.setVisible(false)
        view.cpEnabled = false
        return listOfNotNull(findPositionInType(Live.PositionType.POSITION_SEAT, msg.uid1),
                findPositionInType(Live.PositionType.POSITION_SEAT, msg.uid2))
    }

    override fun onDetachedFromWindow() {
        stopCountDown()
        super.onDetachedFromWindow()
    }
}
