/*
 * Serves a fixed list of fragments and their titles to a ViewPager, matched by position. Only the
 * current page is resumed, and titles needs at least as many entries as fragments.
 */
package com.media.hvfp.mall.me.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 粉丝viewpager
 */
class FansVpAdapter(val titles: List<String>, val fragments: List<Fragment>, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
