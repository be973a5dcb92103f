/*
 * Shows a count as compact text on a background drawable, and hides itself when the count is zero
 * or negative. Counts below 1000 appear as whole numbers, thousands appear with one decimal and a
 * "k" suffix, and millions appear with an "m" suffix, so 1500 becomes "1.5k" and 2500000 becomes
 * "2.5m".
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.ktx.inflate
import com.zenmelin.lrs.ktx.setVisible
import com.zenmelin.wolf.common.ResourceHelper
import java.util.Locale

class LoveValueView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val valueText : TextView

    init {
        inflate(this@LoveValueView, "layout_love_value")
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(ResourceHelper.getDrawableId("ui_icon_love_value"))

        valueText = findViewByName(this, "text")
    }

    fun setText(amount: Int) {
        // The view is hidden for amounts of zero or less, but the text below is still rewritten.
        setVisible(amount > 0)
        val text = try {
            when {
                amount < 1000 -> String.format(Locale.getDefault(), "%d", amount)
                // The formatting uses the default locale, so the decimal separator can be a comma,
                // for example "1,5k".
                amount < 1000000 -> String.format(Locale.getDefault(), "%1.1fk", amount / 1000F)
                else -> String.format(Locale.getDefault(), "%1.1fm", amount / 1_000_000F)
            }
        } catch (e: Exception) {
            // If formatting fails, the text becomes null, which a TextView shows as empty.
            e.printStackTrace()
            null
        }
        valueText.text = text
    }
}
