/*
 * Pages a fixed set of fragments and titles that callers assign from outside; assigning the lists
 * does not notify the pager itself.
 */
package com.media.hvfp.mall.local.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SubjectCategoryAdapter(
    fm: FragmentManager,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var titles: List<String> = arrayListOf()
    var fragments: List<Fragment> = arrayListOf()


    /**
     * Both branches give fragments.size; an empty list yields zero pages.
     */
    override fun getCount(): Int {
        if (fragments.size > 0) {
            return fragments.size
        } else {
            return 0
        }
    }

    override fun getItem(position: Int): Fragment {

        return fragments.get(position)
    }

    /**
     * Titles are indexed by page position, so the list needs at least as many entries as
     * fragments.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
