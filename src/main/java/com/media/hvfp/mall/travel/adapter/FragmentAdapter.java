/*
 * Holds fragment instances and a parallel list of stable ids for a ViewPager2 pager. addFragment,
 * insertFragment and removeFragment change both lists at the same index, so position i always
 * pairs fragments.get(i) with itemIds.get(i). createFragment, getItemId and containsItem then read
 * those pairs back for the pager.
 */
package com.media.hvfp.mall.travel.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 其作用比较简单, 添加的 Fragment, 会添加到 fragments 中, 然后显示的时候, 直接从 List 中取, 以此来创建相应的 Fragment.
 */
public class FragmentAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments = new ArrayList<>(); // 放置 Fragment 的列表
    public List<Long> itemIds = new ArrayList<>(); // 用于记录每个 Fragment 的唯一标识 ID
    /**
     * Starts at 0 and only increments, so ids run 1, 2, 3 and so on, and an id is never handed out
     * again after its fragment is removed.
     */
    public AtomicLong itemIdCounter = new AtomicLong(0); // 用于生成唯一标识 ID 的原子计数器
    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }
    public FragmentAdapter addFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
            itemIds.add(nextItemId());
        }
        return this;
    }
    public FragmentAdapter insertFragment(int position, Fragment fragment) {
        // A position equal to size() appends to the end. A null fragment or an out-of-range
        // position is ignored without error. For example, with ids [1,2], inserting at 0 gives
        // [3,1,2].
        if (fragment != null && position >= 0 && position <= fragments.size()) {
            fragments.add(position, fragment);
            itemIds.add(position, nextItemId());
        }
        return this;
    }

    /**
     * Of the methods that edit the lists, only clear calls notifyDataSetChanged, so after the
     * other edits the pager sees the change only once the caller notifies it.
     */
    public FragmentAdapter removeFragment(int position) {
        if (position >= 0 && position < fragments.size()) {
            fragments.remove(position);
            itemIds.remove(position);
        }
        return this;
    }

    public final long nextItemId() {
        // 生成唯一标识 ID
        return itemIdCounter.incrementAndGet();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clear() {
        // 添加一个方法来清除 Fragment
        fragments.clear();
        itemIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean containsItem(long itemId) {
        // The long is boxed to Long, so List.contains compares by value. After removeFragment, the
        // removed position's id reports false here.
        return itemIds.contains(itemId);
    }

    @Override
    public @NonNull Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public int getItemCount() {
        // 获取 Fragment 的数量
        return fragments.size();
    }

    public FragmentAdapter clearFragments() {
        fragments.clear();
        itemIds.clear();
        return this;
    }
}
