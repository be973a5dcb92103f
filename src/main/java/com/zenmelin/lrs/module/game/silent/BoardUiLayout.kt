/*
 * Drives the top board of the game screen: callers set a god message, flip the top image between
 * two drawable states, run the action countdown, show the day number and set the two team scores.
 * Every method forwards to one of the child views found in init. Those views must exist in the
 * inflated layout, or the lateinit reads fail. topFlipped is the only state kept here; it holds
 * the last direction requested for the top image transition.
 */
package com.zenmelin.lrs.module.game.silent

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.widget.ActionTimeView
import com.zenmelin.lrs.widget.GameDayTimeBoard
import com.zenmelin.wolf.common.ResourceHelper

class BoardUiLayout @JvmOverloads constructor(
        context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var topImage: ImageView
    private lateinit var godSayView: TextView
    private lateinit var dayTimeBoard: GameDayTimeBoard
    private lateinit var actionTimeView: ActionTimeView
    private lateinit var scoreBoard: ScoreBoardUiLayout
    /**
     * Holds the last requested direction, so a repeated call with the same value does not restart
     * or reverse the animation.
     */
    private var topFlipped = false

    init {
        inflate(context, ResourceHelper.getLayoutId("layout_silent_broad"), this)
        topImage = findViewById(ResourceHelper.getResourceId("topImage"))
        godSayView = findViewById(ResourceHelper.getResourceId("tv_god_say"))
        actionTimeView = findViewById(ResourceHelper.getResourceId("tv_action_time"))
        dayTimeBoard = findViewById(ResourceHelper.getResourceId("daytimeBoard"))
        scoreBoard = findViewById(ResourceHelper.getResourceId("scoreBoardLayout"))
    }

    fun setGodMessage(message: String?) {
        godSayView.text = message
    }

    fun setTopFlipped(show: Boolean) {
        if (topFlipped != show) {
            topFlipped = show
            // The cast requires the top image to hold a TransitionDrawable; the 1200 ms transition
            // runs forward when shown and backward when hidden.
            val transition = topImage.drawable as TransitionDrawable
            if (show) transition.startTransition(1200) else transition.reverseTransition(1200)
        }
    }

    fun clearActionTime() {
        actionTimeView.resetCountdown()
    }

    fun setActionDownCallback(callback: ActionTimeView.ActionCallback?) {
        actionTimeView.setActionDownCallback(callback)
    }

    fun startActionTimer(timeSeconds: Long) {
        // Passes the value unchanged to setActionTimeMillis, then starts the countdown on the view
        // that call returns.
        actionTimeView.setActionTimeMillis(timeSeconds).startCountdown()
    }

    fun setActionTime(timeSeconds: Long) {
        actionTimeView.setActionTimeMillis(timeSeconds)
    }

    fun showDayTime(day: Int, isDay: Boolean) {
        // Day runs the top image transition forward and night reverses it, before the board shows
        // the day number.
        setTopFlipped(isDay)
        dayTimeBoard.showDay(day, isDay)
    }

    fun setDayTimeVisible(visible: Boolean) {
        dayTimeBoard.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setScore(isRed: Boolean, score: Int) {
        if (isRed) {
            scoreBoard.setRedScore(score)
        } else {
            scoreBoard.setBlueScore(score)
        }
    }

    fun showScoreBoard(reset: Boolean) {
        scoreBoard.visibility = View.VISIBLE
        // Resetting goes through the score setters with 0, which clears both teams' filled rows
        // without animation.
        if (reset) {
            scoreBoard.setRedScore(0)
            scoreBoard.setBlueScore(0)
        }
    }

    fun hideScoreBoard(reset: Boolean) {
        scoreBoard.visibility = View.GONE
        if (reset) {
            scoreBoard.setRedScore(0)
            scoreBoard.setBlueScore(0)
        }
    }
}
