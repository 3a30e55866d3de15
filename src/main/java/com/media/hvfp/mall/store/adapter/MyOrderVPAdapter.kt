/*
 * Pages a fixed list of fragments, with tab titles matched to them by index. The page count comes
 * from fragments, so titles needs at least as many entries, and only the current page is resumed.
 */
package com.media.hvfp.mall.store.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyOrderVPAdapter(
    val titles: List<String>,
    val fragments: List<Fragment>, fm: FragmentManager,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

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
