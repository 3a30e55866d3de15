/*
 * Builds, in init, one title view per adapter item in mTitleContainer and the adapter's indicator
 * in mIndicatorContainer. Both sit in one frame inside a horizontal scroll view. Each layout pass
 * records every title's bounds as PositionData and passes the list to the indicator, which
 * positions itself from it on later scroll events. Page events are forwarded to the indicator and
 * drive onLeave, onEnter, onSelected and onDeselected on the titles; a selection also
 * smooth-scrolls the chosen title toward the centre. init runs on adapter change, data change,
 * attach and notifyDataSetChanged, and each run rebuilds every view.
 */
package com.media.hvfp.mall.widget.indicator.magic;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pagerindicator.CommonNavigatorAdapter;
import pagerindicator.IPagerIndicator;
import pagerindicator.IPagerNavigator;
import pagerindicator.IPagerTitleView;
import pagerindicator.PositionData;

/**
 * A row of titles from a CommonNavigatorAdapter with its indicator below/behind them, scrolling
 * horizontally when they don't fit (adjust mode spreads them over the width by weight). The page
 * events select, leave and enter titles and move the indicator; the selected title is scrolled
 * into the middle.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView mScrollView;
    private final LinearLayout mTitleContainer;
    private final FrameLayout mIndicatorContainer;
    /**
     * Indexed like the titles; it is empty until the first layout and refilled on every layout.
     */
    private final List<PositionData> mPositions = new ArrayList<>();
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private boolean mAdjustMode;
    /**
     * Survives rebuilds; init clamps it to the new title count.
     */
    private int mSelected;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Any adapter data change discards and rebuilds all titles and the indicator.
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the content to the scroll view's width when it is narrower, which
        // the weighted titles in adjust mode need to spread out.
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        // The indicator container is added before the titles so it is drawn behind them.
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again neither re-registers the observer nor rebuilds.
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        init();
    }

    public void setAdjustMode(boolean adjustMode) {
        // Only init reads this flag, so it takes effect at the next rebuild, e.g. when set before
        // setAdapter.
        mAdjustMode = adjustMode;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // The cast requires every title to implement IPagerTitleView; an index with no child
        // returns null.
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void init() {
        mTitleContainer.removeAllViews();
        mIndicatorContainer.removeAllViews();
        mIndicator = null;
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // The adapter's title object must also be a View, or this cast fails.
            View title = (View) mAdapter.getTitleView(getContext(), i);
            // In adjust mode the titles share the width by adapter weight (width 0 plus weight);
            // otherwise each wraps its content and a wider row scrolls.
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(getContext(), i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitleContainer.addView(title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        // An indicator that is not a View still gets page events but is never shown.
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Keeps the selection in range. For example, 5 with three titles becomes 2, and with no
        // titles it becomes 0.
        mSelected = Math.min(mSelected, Math.max(0, count - 1));
        for (int i = 0; i < count; i++) {
            if (i == mSelected) getPagerTitleView(i).onSelected(i, count);
            else getPagerTitleView(i).onDeselected(i, count);
        }
        // A new layout pass is needed so onLayout records positions for the new titles.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = v.getLeft();
            d.mTop = v.getTop();
            d.mRight = v.getRight();
            d.mBottom = v.getBottom();
            mPositions.add(d);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            // After each layout the indicator is redrawn at the selected page with no offset.
            mIndicator.onPageScrolled(mSelected, 0, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Leave and enter run only between two existing pages with a non-zero offset. For example,
        // position 1 at 0.3 makes title 1 leave at 30% and title 2 enter at 30%.
        if (position < count && positionOffset > 0 && position + 1 < count) {
            getPagerTitleView(position).onLeave(position, count, positionOffset, true);
            getPagerTitleView(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        mSelected = position;
        for (int i = 0; i < count; i++) {
            IPagerTitleView t = getPagerTitleView(i);
            if (i == position) {
                // Percent 1 sets the final colour and scale at once, and onSelected or
                // onDeselected then sets the final colour.
                t.onEnter(i, count, 1f, false);
                t.onSelected(i, count);
            } else {
                t.onLeave(i, count, 1f, false);
                t.onDeselected(i, count);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
        // Before the first layout there are no positions, so the centring scroll is skipped.
        if (position < mPositions.size()) {
            PositionData d = mPositions.get(position);
            // Centres the title. For example, a title centre of 500 in a 360 px wide navigator
            // scrolls to 320.
            mScrollView.smoothScrollTo(d.horizontalCenter() - getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching builds the views, since setAdapter may have run while the navigator had no
        // host.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
