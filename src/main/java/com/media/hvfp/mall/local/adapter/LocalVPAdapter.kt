/*
 * Pages fragments from two parallel mutable lists, titles and fragments, which must stay
 * index-aligned, because each mutator changes both at the same position and then notifies the
 * pager. Only the current page is resumed.
 */
package com.media.hvfp.mall.local.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class LocalVPAdapter(
    val titles: MutableList<String>,
    val fragments: MutableList<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Position must be within 0..size, or the list insert throws.
     */
    fun addFragment(position: Int, fragment: Fragment, title: String) {
        fragments.add(position, fragment)
        titles.add(position, title)
        notifyDataSetChanged()
    }

    fun updateItems(list: List<Fragment>, title: List<String>) {
        fragments.clear()
        titles.clear()
        titles.addAll(title)
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Out-of-range positions are ignored rather than thrown.
     */
    fun removeFragment(position: Int) {
        if (position >= 0 && position < fragments.size) {
            fragments.removeAt(position)
            titles.removeAt(position)
            notifyDataSetChanged()
        }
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
     * The identity hash makes each fragment's id follow its instance, not its position, so cached
     * fragments match the right page after inserts or removals.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    /**
     * Forces every page to be re-checked on each notifyDataSetChanged, so list changes are always
     * picked up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
