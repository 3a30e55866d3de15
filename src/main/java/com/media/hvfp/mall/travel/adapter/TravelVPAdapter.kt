/*
 * Supplies the travel order tabs to a ViewPager as fragments, with a fragment list and a parallel
 * title list that must stay the same length. updateTabs rebuilds both lists, reusing fragments
 * whose "type" argument matches a tab. notifyDataSetChanged then makes the pager call
 * getItemPosition, which keeps fragments still in the list and drops the rest with POSITION_NONE.
 */
package com.media.hvfp.mall.travel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.fragment.TravelGroupBuyingFg

class TravelVPAdapter(
    titles: MutableList<String>,
    fragments: MutableList<Fragment>,
    fm: FragmentManager,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    fun getFragments(): MutableList<Fragment> {
        return mFragments
    }

    /**
     * Holds the caller's list itself, not a copy, so the clear and addAll in updateTabs also
     * change the list that was passed in.
     */
    private val mFragments = fragments
    private val titles = titles

    fun updateTabs(newTabs: List<OrderTabEntity>, lat: String, lng: String) {
        val fragments: MutableList<Fragment>  = ArrayList()
        val titles: MutableList<String> = ArrayList()
        // A tab whose type matches an existing fragment reuses it; otherwise a new
        // TravelGroupBuyingFg is created. If that fragment's arguments are null, the type is not
        // stored, and getItemId falls back to the position.
        newTabs.forEach { tabs ->
            getFragments().find {
                it.arguments?.getInt("type") == tabs.type
            }?.let {
                fragments.add(it)
            } ?: kotlin.run {
                fragments.add(
                    TravelGroupBuyingFg.newInstance(tabs.type, lat, lng).apply {
                        arguments?.putInt("type", tabs.type)
                    })
            }
            titles.add(tabs.name)
        }
        getFragments().clear()
        getFragments().addAll(fragments)
        getTitles().clear()
        getTitles().addAll(titles)
        notifyDataSetChanged()
    }


    override fun getCount(): Int {
        return getFragments().size
    }

    override fun getItem(position: Int): Fragment {
        return getFragments()[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        return if (getFragments().contains(`object`)) getFragments().indexOf(`object`) else POSITION_NONE
    }

    /**
     * Pages are identified by the fragment's "type" argument, so a cached fragment follows its
     * tab instead of its position.
     */
    override fun getItemId(position: Int): Long {
        return getFragments()[position].arguments?.getInt("type")?.toLong() ?: position.toLong()
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return getTitles()[position]
    }

    fun getTitles(): MutableList<String> {
        return titles
    }
}
