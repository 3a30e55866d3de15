/*
 * Wraps a ViewPager2 whose BaseBannerAdapter can show many virtual positions when looping;
 * getRealPosition maps them back for the indicator and for getCurrentItem. XML attributes and the
 * chained setters only store settings. create() applies them: it builds the page transformer and
 * padding, adds a default indicator if none was given, sets the adapter, jumps to the first page
 * and starts auto play. refreshData does the same for new data once the pager has an adapter. Auto
 * play is a Runnable on the main handler that reposts itself every mInterval ms. mPlaying guards
 * it, and it is started and stopped by the lifecycle observer and by window attach and detach.
 */
package com.media.hvfp.mall.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.media.mall.AppResources;
import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;
import com.zhpan.indicator.option.IndicatorOptions;

import java.util.List;

/**
 * A ViewPager2 banner: pages from a BaseBannerAdapter, optional looping and auto play (paused with
 * the lifecycle given), an indicator that follows the real page, page margin, reveal width and a
 * scaled multi-page style. Setters chain; create() (or refreshData) applies them.
 */
public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {
    /**
     * This is the only page style value that create() acts on; it adds a vertical scale to pages
     * away from the centre.
     */
    public static final int PAGE_STYLE_MULTI_PAGE_SCALE = 8;

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mAdapter;
    private IIndicator mIndicator;
    private final IndicatorOptions mOptions = new IndicatorOptions();
    private boolean mAutoPlay;
    private boolean mCanLoop;
    private int mInterval;
    private int mPageMargin;
    private int mRevealLeft;
    private int mRevealRight;
    private int mPageStyle;
    private float mPageScale = 0.85f;
    private int mScrollDuration;
    /**
     * Keeps startLoop from posting a second copy of mLoop while one is already scheduled.
     */
    private boolean mPlaying;
    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // With one page or none, the runnable keeps reposting itself but never moves the
            // pager.
            if (mAdapter != null && mAdapter.getListSize() > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                // Past the adapter's last position it jumps back to 0: with 3 pages and no
                // looping, page 2 moves to 0 rather than 3.
                mViewPager.setCurrentItem(next < mAdapter.getItemCount() ? next : 0, true);
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.BannerViewPager);
        mAutoPlay = ta.getBoolean(AppResources.Styleable.BannerViewPager_bvp_auto_play, true);
        mCanLoop = ta.getBoolean(AppResources.Styleable.BannerViewPager_bvp_can_loop, true);
        mInterval = ta.getInteger(AppResources.Styleable.BannerViewPager_bvp_interval, 3000);
        mPageMargin = ta.getDimensionPixelOffset(AppResources.Styleable.BannerViewPager_bvp_page_margin, 0);
        // One attribute sets the reveal width on both sides; setRevealWidth can set them
        // separately.
        mRevealLeft = mRevealRight = ta.getDimensionPixelOffset(AppResources.Styleable.BannerViewPager_bvp_reveal_width, 0);
        mPageStyle = ta.getInt(AppResources.Styleable.BannerViewPager_bvp_page_style, 0);
        mScrollDuration = ta.getInteger(AppResources.Styleable.BannerViewPager_bvp_scroll_duration, 0);
        mOptions.indicatorStyle = ta.getInt(AppResources.Styleable.BannerViewPager_bvp_indicator_style, 0);
        mOptions.slideMode = ta.getInt(AppResources.Styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
        mOptions.setSliderColor(ta.getColor(AppResources.Styleable.BannerViewPager_bvp_indicator_normal_color, mOptions.normalSliderColor),
                ta.getColor(AppResources.Styleable.BannerViewPager_bvp_indicator_checked_color, mOptions.checkedSliderColor));
        float radius = ta.getDimension(AppResources.Styleable.BannerViewPager_bvp_indicator_radius, -1f);
        // The radius is applied only when the attribute is present, since the default is -1.
        if (radius > 0) setIndicatorRadius((int) radius);
        ta.recycle();
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The pager reports virtual positions, so each callback converts them with getRealPosition
        // before the indicator sees them.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null && mAdapter != null) {
                    mIndicator.onPageScrolled(mAdapter.getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null && mAdapter != null) {
                    mIndicator.onPageSelected(mAdapter.getRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mAdapter;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        // The observer is removed again in onDestroy.
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setLifecycle(Lifecycle lifecycle) {
        return setLifecycleRegistry(lifecycle);
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        // Turning auto play off stops the loop at once; turning it on starts nothing until
        // startLoop runs.
        if (!autoPlay) stopLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int duration) {
        mScrollDuration = duration;
        return this;
    }

    public int getScrollDuration() {
        return mScrollDuration;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        mPageMargin = margin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int left, int right) {
        mRevealLeft = left;
        mRevealRight = right;
        return this;
    }

    public BannerViewPager<T> setItemPadding(int left, int right) {
        return setRevealWidth(left, right);
    }

    public BannerViewPager<T> setPageStyle(int style, float scale) {
        mPageStyle = style;
        // A scale outside (0, 1] is ignored and the previous scale stays.
        if (scale > 0 && scale <= 1) mPageScale = scale;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        // The old indicator is removed only if it is a child view of this layout. The new one is
        // not added to this layout by this method.
        if (mIndicator instanceof View && ((View) mIndicator).getParent() == this) {
            removeView((View) mIndicator);
        }
        mIndicator = indicator;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mOptions.indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        mOptions.slideMode = mode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mOptions.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BannerViewPager<T> setIndicatorColor(int normalColor, int checkedColor) {
        return setIndicatorSliderColor(normalColor, checkedColor);
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        // The radius becomes a diameter, used for the normal and checked slider widths and for the
        // height.
        mOptions.setSliderWidth(radius * 2f, radius * 2f);
        mOptions.sliderHeight = radius * 2f;
        return this;
    }

    public BannerViewPager<T> setIndicatorRadius(int radius) {
        return setIndicatorSliderRadius(radius);
    }

    public BannerViewPager<T> setIndicatorSliderSize(int width, float heightRatio) {
        mOptions.setSliderWidth(width, width);
        mOptions.sliderHeight = width * heightRatio;
        return this;
    }

    public BannerViewPager<T> setIndicatorOffset(int gap, float offset) {
        // A gap of 0 or less keeps the current slider gap.
        if (gap > 0) mOptions.sliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setCurrentItem(int item) {
        if (mAdapter != null && mAdapter.isCanLoop() && mAdapter.getListSize() > 1) {
            int base = BaseBannerAdapter.MAX_VALUE / 2;
            // When looping, the start moves near the middle of the adapter's range. base - base %
            // size is a multiple of the page count, and item is added to it, so the user can swipe
            // either way before reaching an end.
            item = base - base % mAdapter.getListSize() + item;
        }
        mViewPager.setCurrentItem(item, false);
        return this;
    }

    public int getCurrentItem() {
        return mAdapter == null ? 0 : mAdapter.getRealPosition(mViewPager.getCurrentItem());
    }

    public List<T> getData() {
        return mAdapter == null ? null : mAdapter.mList;
    }

    public void create() {
        create(null);
    }

    public void create(List<? extends T> data) {
        if (mAdapter == null) {
            throw new IllegalStateException("You must set adapter for BannerViewPager");
        }
        // With null data the adapter keeps its current list.
        if (data != null) mAdapter.setData(data);
        // The loop flag is set before the adapter is attached, so the pager reads the looping item
        // count from the start.
        mAdapter.setCanLoop(mCanLoop);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (mPageMargin > 0) transformer.addTransformer(new MarginPageTransformer(mPageMargin));
        if (mPageStyle == PAGE_STYLE_MULTI_PAGE_SCALE) {
            final float scale = mPageScale;
            transformer.addTransformer((page, position) -> {
                // The scale goes from 1 at the centre down to the chosen scale one page away: with
                // 0.85, position 0.5 gives 0.925. Only the height is scaled.
                float s = Math.max(scale, 1 - Math.abs(position) * (1 - scale));
                page.setScaleY(s);
            });
        }
        mViewPager.setPageTransformer(transformer);
        // The ViewPager2's first child is its internal RecyclerView. Padding it, with clipping to
        // padding off, leaves neighbouring pages visible: a reveal of 20 px plus a margin of 10 px
        // gives 30 px on each side.
        View child = mViewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            child.setPadding(mRevealLeft + mPageMargin, 0, mRevealRight + mPageMargin, 0);
            ((RecyclerView) child).setClipToPadding(false);
        }
        // With no indicator supplied, an IndicatorView 10 dp tall is added, centred at the bottom
        // with a 10 dp margin.
        if (mIndicator == null) {
            IndicatorView view = new IndicatorView(getContext());
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, BannerDimens.dp2px(10));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            lp.bottomMargin = BannerDimens.dp2px(10);
            addView(view, lp);
            mIndicator = view;
        }
        mViewPager.setAdapter(mAdapter);
        refreshIndicator();
        // This runs after the adapter is set, so the looping offset uses the list size.
        setCurrentItem(0);
        startLoop();
    }

    public void setData(List<? extends T> list) {
        refreshData(list);
    }

    public void refreshData(List<? extends T> list) {
        if (mAdapter == null) return;
        // Before create() has run, refreshData does the full setup with the new list.
        if (mViewPager.getAdapter() == null) {
            create(list);
            return;
        }
        // The loop is stopped first so the runnable cannot move the pager while the data is being
        // replaced.
        stopLoop();
        mAdapter.setData(list);
        mAdapter.setCanLoop(mCanLoop);
        mAdapter.notifyDataSetChanged();
        refreshIndicator();
        setCurrentItem(0);
        startLoop();
    }

    private void refreshIndicator() {
        // The indicator counts real pages; it is hidden when there is one page or none.
        mOptions.pageSize = mAdapter.getListSize();
        mOptions.currentPosition = 0;
        if (mIndicator != null) {
            mIndicator.setIndicatorOptions(mOptions);
            mIndicator.notifyDataChanged();
            if (mIndicator instanceof View) {
                ((View) mIndicator).setVisibility(mOptions.pageSize > 1 ? VISIBLE : GONE);
            }
        }
    }

    public void startLoop() {
        // Needs auto play, more than one real page and no loop already scheduled; the first page
        // turn comes one interval after the start.
        if (!mPlaying && mAutoPlay && mAdapter != null && mAdapter.getListSize() > 1) {
            mPlaying = true;
            mHandler.postDelayed(mLoop, mInterval);
        }
    }

    public void stopLoop() {
        mPlaying = false;
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
        // The observer removes itself, since the lifecycle it watched has ended.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping on detach keeps the handler from holding this view and moving pages that are
        // off screen.
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching starts the loop again, subject to the same checks in startLoop.
        startLoop();
    }
}
