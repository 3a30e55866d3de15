/*
 * The adapter is linked both ways: setAdapter registers this layout so
 * TagAdapter.notifyDataChanged can call changeAdapter, which rebuilds every child from the adapter
 * and restores its selected flag from mSelectedView. Selection is stored as child positions in the
 * order picked. toggle updates the set, the view's selected flag and the adapter callbacks
 * together, then hands the select listener a copy.
 */
package com.media.hvfp.mall.widget.tag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.media.mall.AppResources;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A flow layout filled from a TagAdapter. A tap selects/unselects the tag when max_select is not
 * 0 (-1: no limit); at the limit a further tap selects nothing. The click listener is told first
 * and consumes the tap by returning true.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    /**
     * 0 turns selection off, a negative value means no limit; the default is -1.
     */
    private int mSelectedMax;
    /**
     * Positions rather than views, so the selection survives changeAdapter recreating the views;
     * LinkedHashSet keeps the order tags were picked in.
     */
    private final Set<Integer> mSelectedView = new LinkedHashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.TagFlowLayout);
        mSelectedMax = ta.getInt(AppResources.Styleable.TagFlowLayout_max_select, -1);
        ta.recycle();
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.attach(this);
        // A new adapter starts with nothing selected, while notifyDataChanged on the same adapter
        // keeps the selection.
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /**
     * An existing selection larger than the new count is not trimmed.
     */
    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers can't change the selection through it.
        return new LinkedHashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Views are rebuilt from scratch each time; the old ones and their click listeners are
        // dropped.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // The click lambda needs an effectively final copy of i.
            final int position = i;
            tagView.setSelected(mSelectedView.contains(i));
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null && mOnTagClickListener.onTagClick(v, position, this)) {
                    return;
                }
                toggle(v, position);
            });
            addView(tagView);
        }
    }

    /** Selects or unselects the tag at position, keeping at most max_select selected. */
    public boolean toggle(View view, int position) {
        if (mSelectedMax == 0) {
            return false;
        }
        if (mSelectedView.remove(position)) {
            view.setSelected(false);
            mTagAdapter.unSelected(position, view);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int old = mSelectedView.iterator().next();
            View oldView = getChildAt(old);
            mSelectedView.clear();
            if (oldView != null) {
                oldView.setSelected(false);
                mTagAdapter.unSelected(old, oldView);
            }
            select(view, position);
        } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
            return false;
        } else {
            select(view, position);
        }
        // Runs after every change, deselects included.
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(getSelectedList());
        }
        return true;
    }

    private void select(View view, int position) {
        mSelectedView.add(position);
        view.setSelected(true);
        mTagAdapter.onSelected(position, view);
    }
}
