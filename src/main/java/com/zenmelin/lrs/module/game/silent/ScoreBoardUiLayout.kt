/*
 * Shows each team's score as up to two marker rows, each row holding an outline frame at child 0
 * and a fill at child 1. A setter first resets all of that team's rows to frame only, then fills
 * one row per point. When the score has gone up, the newest row pops in with a scale animation.
 * The last score per team is kept, so a setter can tell a rise from a repeat or a drop.
 */
package com.zenmelin.lrs.module.game.silent

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.wolf.common.ResourceHelper

class ScoreBoardUiLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private var redScore = 0
    private var blueScore = 0
    private val redTeamRows: List<ViewGroup>
    private val blueTeamRows: List<ViewGroup>

    init {
        inflate(context, ResourceHelper.getLayoutId("layout_scoreboard_ui"), this)
        val redTeamLayout = findViewById<ViewGroup>(ResourceHelper.getResourceId("redTeamScoreView"))
        val blueTeamLayout = findViewById<ViewGroup>(ResourceHelper.getResourceId("blueTeamScoreView"))
        redTeamRows = listOf(redTeamLayout.getChildAt(0) as ViewGroup, redTeamLayout.getChildAt(1) as ViewGroup)
        // Blue rows are listed second child first, so blue points fill in the reverse child order
        // from red.
        blueTeamRows = listOf(blueTeamLayout.getChildAt(1) as ViewGroup, blueTeamLayout.getChildAt(0) as ViewGroup)
    }

    fun setRedScore(score: Int) {
        // A score outside 0..2 leaves the rows as they are but is still stored below, so the next
        // comparison uses it.
        if (score in 0..2) {
            resetRows(redTeamRows)
            // From 0 to 2, row 0 is filled at once and row 1 is animated; setting 2 again fills
            // both rows with no animation.
            if (score > redScore) {
                if (score > 1) { fillRows(redTeamRows, score - 1) }
                animateLastRow(redTeamRows, score)
            }
            if (score >= 1) {
                fillRows(redTeamRows, score)
            }
        }
        redScore = score
    }

    fun setBlueScore(score: Int) {
        if (score in 0..2) {
            resetRows(blueTeamRows)
            if (score > blueScore) {
                if (score > 1) { fillRows(blueTeamRows, score - 1) }
                // A drop or a repeat, for example 2 down to 1, fills the first row without
                // animation.
                animateLastRow(blueTeamRows, score)
            } else if (score >= 1) { fillRows(blueTeamRows, score) }
        }
        blueScore = score
    }

    private fun resetRows(rows: List<ViewGroup>) {
        rows.forEach { row ->
            val frame = row.getChildAt(0)
            frame.setVisible(true)
            val fill = row.getChildAt(1)
            fill.setVisible(false)
        }
    }

    private fun fillRows(rows: List<ViewGroup>, count: Int) {
        for (i in 0 until count) {
            val fill = rows[i].getChildAt(1)
            fill.setVisible(true)
        }
    }

    private fun animateLastRow(rows: List<ViewGroup>, count: Int) {
        // count is the new score, so index count - 1 is the row of the newest point, for example
        // rows[1] for a score of 2.
        val fill = rows[count - 1].getChildAt(1)
        fill.setVisible(true)
        // Starting at scale 0 keeps the fill from showing at full size before the animator's first
        // frame.
        fill.scaleX = 0f
        fill.scaleY = 0f
        // The fill grows to full size, overshoots to 1.2 and settles at 1, over 800 ms at a
        // constant rate.
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f, 1.2f, 1f)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, 1f, 1.2f, 1f)
        val scaleXY = ObjectAnimator.ofPropertyValuesHolder(fill, scaleX, scaleY)
        scaleXY.duration = 800
        scaleXY.interpolator = LinearInterpolator()
        scaleXY.start()
    }
}
