/*
 * Sets the right and bottom gaps, in pixels, around each item of a RecyclerView. The spacing
 * values are fixed when the decoration is created and read again for every item.
 */
package com.zenmelin.share.board

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

class SpacingItemDecoration(private val bottomSpacing: Int, private val rightSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Sets the default offsets first, so a layout manager that matches neither branch below
        // keeps them.
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Every item gets both gaps, the last one included; with rightSpacing 16 and
            // bottomSpacing 8 the rect becomes (0, 0, 16, 8).
            outRect.set(0, 0, rightSpacing, bottomSpacing)
        }
        else if (layoutManager is GridLayoutManager) {
            val columnCount = layoutManager.spanCount
            val count = parent.adapter?.itemCount ?: 0
            if (count == 0) {
                super.getItemOffsets(outRect, view, parent, state)
                return
            }

            val viewPosition = layoutManager.getPosition(view)
            outRect.set(
                    0,
                    0,
                    if ((viewPosition + 1) % columnCount == 0) 0 else rightSpacing,
                    if ((count - viewPosition) < count) 0 else bottomSpacing)
        }
    }
}
