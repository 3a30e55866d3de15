/*
 * Serves a fixed fragment list as pages in list order; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the page currently shown is resumed.
 */
package com.media.hvfp.mall.me.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SubjectContainerVPAdapter(val fragments: List<Fragment>, fm: FragmentManager)
    : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
