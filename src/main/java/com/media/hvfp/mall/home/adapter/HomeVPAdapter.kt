/*
 * Backs a ViewPager with a caller-supplied list of fragments and a parallel list of tab titles;
 * only the visible page is resumed.
 */
package com.media.hvfp.mall.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomeVPAdapter(
    val titles: MutableList<String>,
    val fragments: MutableList<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Mutates the lists passed to the constructor in place, so the caller's lists change too. Both
     * lists must have equal length, because titles are indexed by fragment position.
     */
    fun replaceData(list: List<Fragment>, title: List<String>) {
        fragments.clear()
        titles.clear()
        titles.addAll(title)
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * POSITION_NONE marks every page as gone on notifyDataSetChanged, so the pager rebuilds its
     * pages after replaceData.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
