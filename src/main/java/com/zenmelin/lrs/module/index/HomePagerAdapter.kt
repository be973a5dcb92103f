/*
 * Serves a fixed list of fragments to a pager; getItem indexes the list directly, so positions
 * must stay below its size.
 */
package com.zenmelin.lrs.module.index

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class HomePagerAdapter(fm: FragmentManager,
                       private val frags: List<Fragment>) :
        FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return frags[position]
    }

    override fun getCount(): Int {
        return frags.size
    }
}
