/*
 * Pages a fixed list of fragments in a ViewPager, where getItem returns the list entry at that
 * position and the page count is the list size.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class FragmentListAdapter(manager: FragmentManager?, mFragments: List<Fragment>) : FragmentPagerAdapter(manager) {
    private val fragments = mFragments

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
