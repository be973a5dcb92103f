/*
 * Pages wedding explanation entries in a view pager, inflating each entry's own layout as one
 * page. The inflated view is itself the page object, so isViewFromObject compares against it and
 * removeItem detaches it from the container. When an entry has an image, Glide loads it into
 * imageView. The second string of the first text pair is also rendered as HTML into textView.
 * Entries without an image keep their layout exactly as inflated.
 */
package com.zenmelin.lrs.module.game.live.dialog

import android.content.Context
import android.support.v4.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenmelin.lrs.ktx.findViewByName
import com.zenmelin.lrs.widget.wcviewpager.ViewPagerAdapter
import com.zenmelin.wolf.common.util.GlideUtils

class WeddingExplainPagerAdapter(private val context: Context, private val dataSet: List<WeddingExplain>) : ViewPagerAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun createItem(container: ViewGroup?, position: Int): Any {
        val explain = dataSet[position]
        val view = LayoutInflater.from(context).inflate(explain.layout, null)
        if (explain.image != null) {
            val imageView = view.findViewByName<ImageView>("imageView")
            val textView = view.findViewByName<TextView>("textView")
            GlideUtils.with(context).load(explain.image).into(imageView)
            // texts may be null or empty, in which case textView is left unchanged.
            if (explain.texts?.isNotEmpty() == true) {
                val texts = explain.texts[0]
                textView.text = HtmlCompat.fromHtml(texts.second, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
        view.requestLayout()
        container?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return view
    }

    override fun removeItem(container: ViewGroup?, position: Int, obj: Any?) {
        container?.removeView(obj as View)
    }

    override fun getCount(): Int = dataSet.size

}
