/*
 * An image view used as a two-state toggle that keeps its checked state in the view's selected
 * flag. With toggleOnClick true, a click flips the state first and then runs the supplied
 * listener.
 */
package com.zenmelin.lrs.module.game.live.widget

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet
import android.view.View

class LiveStateView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    private var toggleOnClick: Boolean = true

    fun isChecked(): Boolean {
        return isSelected
    }

    fun setChecked(checked: Boolean) {
        isSelected = checked
    }

    /**
     * The listener is wrapped, so it sees the new state; a null listener still toggles.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        if (!toggleOnClick) {
            super.setOnClickListener(listener)
        } else {
            super.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    setChecked(!isChecked())
                    listener?.onClick(this@LiveStateView)
                }
            })
        }
    }
}
