/*
 * Small View, Dialog, SeekBar and adapter extensions: unit conversion from display metrics, lookup
 * and inflation by resource name through ResourceHelper, visibility toggles and throttled click
 * listeners. Many functions are aliases that forward to a single implementation, so behaviour
 * changes belong in that one. The two click throttles each keep a top-level timestamp shared by
 * every view or adapter that uses them, so a click on one view can swallow a click on another.
 */
@file:JvmName("ViewExtKt")

package com.zenmelin.lrs.ktx

import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenmelin.wolf.common.ResourceHelper
import java.util.Collections

/**
 * Adds 0.5 before truncating so the result rounds to nearest: 10 dp at density 2.75 gives 27.5 +
 * 0.5 = 28 px.
 */
inline fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

inline fun dpToPxFloat(dp: Float) = (dp * Resources.getSystem().displayMetrics.density + 0.5f)

/**
 * Uses scaledDensity, which includes the user's font size setting; the +0.5 stays even though the
 * result is not truncated.
 */
inline fun spToPx(sp: Float) = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f)

// The same conversions with the value as receiver.
@JvmName("dpToPxOf")
fun Int.dpToPx() = dpToPx(this)

@JvmName("dpToPxFloatOf")
fun Float.dpToPxFloat() = dpToPxFloat(this)

fun <T : View> View.findViewByName(name: String): T = findViewById<T>(ResourceHelper.getIdId(name))

fun <T : View> Dialog.findViewByName(name: String): T = findViewById<T>(ResourceHelper.getIdId(name))

/**
 * View.inflate with a non-null root attaches the layout to this group and returns the group
 * itself, not the new child.
 */
fun ViewGroup.inflate(layout: String): View =
    View.inflate(this.context, ResourceHelper.getLayoutId(layout), this)

inline fun View.setScale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * false maps to GONE, which also frees the view's layout space; use setInvisible to keep that
 * space.
 */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

// The names other screens use for the same calls.
fun View.visible(visible: Boolean = true) = setVisible(visible)

fun View.gone() = setGone()

fun View.hide() = setInvisible()

fun <T : View> View.findChildByName(name: String): T = findViewByName(name)

fun ViewGroup.inflateLayout(layout: String): View = inflate(layout)

// The same calls with the view as first argument, as the live room's widgets make them.
@JvmName("setVisibleOf")
fun setVisible(view: View?, visible: Boolean) {
    // A null view is skipped silently.
    view?.setVisible(visible)
}

@JvmName("findViewByNameIn")
fun <T : View> findViewByName(view: View, name: String): T = view.findViewByName(name)

@JvmName("inflateInto")
fun inflate(parent: ViewGroup, layout: String): View = parent.inflate(layout)

@JvmName("getChildrenOf")
fun getChildren(parent: ViewGroup): List<View> = parent.getChildren()

/**
 * Returns a fresh list of the current children, or an immutable empty list when there are none.
 */
fun ViewGroup.getChildren(): List<View> {
    return if (childCount == 0) {
        Collections.emptyList()
    } else {
        val children = mutableListOf<View>()
        for (i in 0 until childCount) {
            children.add(getChildAt(i))
        }
        return children
    }
}


/**
 * Before API 24 (N) the animate flag has no effect.
 */
fun SeekBar.setProgressCompat(progress: Int, animate: Boolean = true) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        setProgress(progress, animate)
    } else {
        setProgress(progress)
    }
}

/**
 * Initialised when this file's class loads, so a click within the delay of that moment is also
 * ignored.
 */
var lastClickTime = System.currentTimeMillis()

// Ignores clicks arriving within [delay] ms of the last accepted one; the timestamp is shared by all views
inline fun View.click(delay: Long = 350, crossinline action: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > delay) {
            lastClickTime = System.currentTimeMillis()
            action(it)
        }
    }
}

/**
 * Item clicks keep their own timestamp, separate from View clicks but shared by every adapter; no
 * default delay here.
 */
var lastItemClickTime = System.currentTimeMillis()
inline fun BaseQuickAdapter<*, *>.click(delay: Long, crossinline action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - lastItemClickTime > delay) {
            lastItemClickTime = System.currentTimeMillis()
            action(adapter, view, position)
        }
    }
}

/**
 * True when a click came within [delay] ms of the last accepted one; otherwise the click is
 * accepted and its time kept. Shares its timestamp with View.click.
 */
fun isFastClick(delay: Long = 350): Boolean {
    val now = System.currentTimeMillis()
    if (now - lastClickTime > delay) {
        lastClickTime = now
        return false
    }
    return true
}

// View.click under the names other screens and the Java callers use.
fun View.setThrottledClickListener(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setOnClickThrottled(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setThrottledClick(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setThrottleClick(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setOnThrottledClickListener(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setDebouncedClick(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setDelayedClick(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

fun View.setOnClick(delay: Long = 350, action: (View) -> Unit) = click(delay, action)

/**
 * Takes the view as an argument for callers that cannot use extension syntax.
 */
fun setOnSafeClickListener(view: View, delay: Long = 350, action: (View) -> Unit) = view.click(delay, action)

fun BaseQuickAdapter<*, *>.setThrottledItemClick(delay: Long, action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) =
    click(delay, action)
