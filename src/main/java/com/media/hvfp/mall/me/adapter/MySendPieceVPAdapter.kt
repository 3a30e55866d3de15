/*
 * Pages through a fixed list of fragments and resumes only the current one. Because destroyItem is
 * empty, this adapter does not remove pages that leave the window.
 */
package com.media.hvfp.mall.me.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MySendPieceVPAdapter(
    val fragments: List<Fragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Throws if position is outside the list.
        return fragments[position]
    }

    // Pages are kept alive; nothing is destroyed here
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }
}
