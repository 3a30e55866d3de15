/*
 * Serves a fixed list of fragments as pager pages, each titled by the entry at the same position
 * in titles; only the current page's fragment is resumed. titles needs at least as many entries as
 * fragments, or getPageTitle goes out of range.
 */
package com.media.hvfp.mall.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LabelVpAdapter(val titles: List<String>, val fragments: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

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
