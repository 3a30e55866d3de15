/*
 * Pages a fixed list of prebuilt fragments, titled by position from a parallel list. Only the
 * current page is resumed. The titles list must be at least as long as the fragments list, or
 * getPageTitle throws for the extra pages.
 */
package com.media.hvfp.mall.search.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SearchVPAdapter(
    val titles: List<String>,
    val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Returns the same prebuilt instance for a position each time rather than creating a new
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    // Pages are kept instead of being destroyed when they leave the screen
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
