/*
 * Feeds a ViewPager2 from a list of fragment instances that can be replaced at runtime. Item ids
 * come from each fragment's identity hash, so getItemId and containsItem agree on which pages
 * still exist. updateFragments uses DiffUtil to send moves, inserts and removals to the pager
 * instead of doing a full reset.
 */
package com.media.hvfp.mall.travel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyFragmentStateAdapter(
    fragmentActivity: FragmentActivity,
    fragmentList: MutableList<Fragment> = mutableListOf()
) : FragmentStateAdapter(fragmentActivity) {

    private val activity = fragmentActivity
    /**
     * This holds the caller's list itself, not a copy.
     */
    var fragments: MutableList<Fragment> = fragmentList

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long = System.identityHashCode(fragments[position]).toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragments.any { System.identityHashCode(it).toLong() == itemId }

    fun updateFragments(newFragmentList: List<Fragment>) {
        // The diff must be computed before clear, because the callback's old list is this same
        // mutable list. Clearing first would make the diff compare the new list with itself.
        val diff = DiffUtil.calculateDiff(FragmentDiffCallback(fragments, newFragmentList))
        fragments.clear()
        fragments.addAll(newFragmentList)
        diff.dispatchUpdatesTo(this)
    }

    class FragmentDiffCallback(
        private val oldList: List<Fragment>,
        private val newList: List<Fragment>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] === newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
