/*
 * Serves a fixed list of already built fragments as pager pages, titled by index from titles; only
 * the visible page is resumed.
 */
package com.media.hvfp.mall.store.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

// 定义 FragmentPagerAdapter
class LabelGoodsVPAdapter(
    val titles: List<String>,
    val fragments: MutableList<Fragment>,
    fm: FragmentManager
) :
    FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]

    /**
     * titles must be at least as long as fragments, or this throws IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int) = titles[position]

    /**
     * The empty override skips the base detach, so pages left behind stay attached and are not
     * rebuilt.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 不销毁页面，保留已创建的 Fragment
    }

}
