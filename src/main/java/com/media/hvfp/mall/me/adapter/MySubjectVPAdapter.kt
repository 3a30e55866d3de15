/*
 * Pages a fixed list of fragments with matching titles by position. Only the current fragment is
 * resumed, and items are never torn down when paged away.
 */
package com.media.hvfp.mall.me.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MySubjectVPAdapter(
    val titles: List<String>,
    val fragments: List<Fragment>,
    fm:FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The page count comes from fragments alone, so titles needs at least as many entries or
     * getPageTitle will throw.
     */
    override fun getCount() = fragments.size
    override fun getItem(position: Int) = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        /**
         * 不调用 super，防止 FragmentPagerAdapter 销毁 Fragment
         */
    }

}
