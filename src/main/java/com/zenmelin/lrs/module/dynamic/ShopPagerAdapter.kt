/*
 * Serves a fixed list of fragments to a ViewPager with one title per page. The page count comes
 * from titles, so mFragments needs at least as many entries.
 */
package com.zenmelin.lrs.module.dynamic

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ShopPagerAdapter(fm: FragmentManager, private val titles: Array<String>, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }
}
