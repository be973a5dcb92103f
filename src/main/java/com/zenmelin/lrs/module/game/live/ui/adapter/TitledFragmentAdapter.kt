/*
 * Pages fragments with tab titles. The page count comes from titles, so titles and fragments must
 * have the same length or getItem can index past the fragment list.
 */
package com.zenmelin.lrs.module.game.live.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class TitledFragmentAdapter(manager: FragmentManager?, private val titles: Array<String>, mFragments: List<Fragment>) : FragmentPagerAdapter(manager) {
    private val fragments = mFragments

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Writes into the titles array passed to the constructor and then notifies observers.
     * Positions outside 0 until titles.size are ignored.
     */
    fun setPageTitle(position: Int, title: String) {
        if (position >= 0 && position < titles.size) {
            titles[position] = title
            notifyDataSetChanged()
        }
    }
}
