/*
 * Moves content from three inputs. Drags on non-scrolling children go through its own touch
 * events, scrolling children reach it by nested scrolling, and flings are played by an
 * OverScroller in computeScroll. Each ends in scrollBy, either on the layout within 0 to
 * getScrollRange() or on the last visible scrolling child. Measurement fixes the layout at the
 * offered height and lets plain children grow past it, which gives the layout its scroll range.
 */
package com.media.hvfp.mall.widget.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.media.mall.AppResources;

/**
 * Stacks its children vertically and scrolls them as one list: the layout itself scrolls until a
 * scrolling child (RecyclerView, ViewPager, ...) fills the viewport, then that child scrolls on;
 * scrolling back, the child scrolls to its top before the layout moves. Scrolling children are
 * at most as tall as the layout, the others take their full height.
 */
public class ConsecutiveScrollerLayout extends LinearLayout implements NestedScrollingParent2 {
    private final NestedScrollingParentHelper mParentHelper = new NestedScrollingParentHelper(this);
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMaxFling;
    private VelocityTracker mVelocity;
    private float mLastY;
    /**
     * True once onInterceptTouchEvent takes a drag; reset on each down, up and cancel.
     */
    private boolean mDragging;
    private int mStickyOffset;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.ConsecutiveScrollerLayout);
        mStickyOffset = ta.getDimensionPixelOffset(AppResources.Styleable.ConsecutiveScrollerLayout_stickyOffset, 0);
        ta.recycle();
        mScroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMaxFling = vc.getScaledMaximumFlingVelocity();
    }

    public int getStickyOffset() {
        return mStickyOffset;
    }

    public void setStickyOffset(int offset) {
        mStickyOffset = offset;
    }

    private static boolean isScrollChild(View child) {
        // Known scrolling types always count; any other view counts only while it can scroll
        // either way, so the answer can change with its content.
        return child instanceof androidx.core.view.ScrollingView || child instanceof androidx.viewpager.widget.ViewPager
                || child instanceof android.widget.AbsListView || child.canScrollVertically(1) || child.canScrollVertically(-1);
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        // Height inside the padding; when this is 0 or less, as under an UNSPECIFIED parent spec,
        // scrolling children are measured unbounded like the rest.
        int height = MeasureSpec.getSize(parentHeightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int widthSpec = getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int heightSpec;
        if (lp.height >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else if (isScrollChild(child) && height > 0) {
            // Scrolling children are held to the viewport minus their margins: 800 high with
            // margins 10 and 10 gives 780, exact for MATCH_PARENT and at most that for
            // WRAP_CONTENT.
            heightSpec = MeasureSpec.makeMeasureSpec(height - lp.topMargin - lp.bottomMargin,
                    lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        } else {
            // Other children get no limit, even with MATCH_PARENT, so they take their full content
            // height.
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The layout keeps the offered height rather than its content's, so the excess becomes
        // scroll range.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(getMeasuredWidth(), MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    /** How far the layout itself can scroll: content height minus its own height. */
    public int getScrollRange() {
        int content = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) c.getLayoutParams();
            content += c.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        // Children 300 and 1200 high in an 800-high layout with no padding or margins give 700;
        // short content gives 0.
        return Math.max(0, content - getHeight());
    }

    /** Scrolls by dy, layout first when going down, children first when going up; returns the amount used. */
    public int scrollConsecutive(int dy) {
        int used = 0;
        if (dy > 0) {
            // The room left is the range minus scrollY: range 700, scrollY 650 and dy 80 scroll
            // the layout by 50 and pass 30 to the last scrolling child.
            int own = Math.min(dy, getScrollRange() - getScrollY());
            if (own > 0) { scrollBy(0, own); used += own; }
            View last = lastScrollChild();
            if (used < dy && last != null && last.canScrollVertically(1)) {
                // That child gets the whole remainder, and used reports all of dy whether or not
                // the child moved that far.
                last.scrollBy(0, dy - used);
                used = dy;
            }
        } else if (dy < 0) {
            View last = lastScrollChild();
            // Going up, the child returns toward its top before the layout moves at all.
            if (last != null && last.canScrollVertically(-1)) {
                last.scrollBy(0, dy);
                return dy;
            }
            // Clamped so scrollY stays at or above 0: scrollY 20 and dy -50 move by -20.
            int own = Math.max(dy, -getScrollY());
            if (own < 0) { scrollBy(0, own); used = own; }
        }
        return used;
    }

    private View lastScrollChild() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (c.getVisibility() != GONE && isScrollChild(c)) return c;
        }
        return null;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        mParentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        mParentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only upward leftovers are taken, scrolling the layout back toward 0 once the child is at
        // its top; downward leftovers are dropped.
        if (dyUnconsumed < 0) {
            int own = Math.max(dyUnconsumed, -getScrollY());
            if (own < 0) scrollBy(0, own);
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The layout takes its share of a downward scroll before the child does, and reports it in
        // consumed[1] so the child gets only the rest.
        if (dy > 0) {
            int own = Math.min(dy, getScrollRange() - getScrollY());
            if (own > 0) {
                scrollBy(0, own);
                consumed[1] = own;
            }
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return mParentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                // A new touch stops a running fling.
                if (!mScroller.isFinished()) mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    View hit = childUnder((int) ev.getX(), (int) ev.getY());
                    // Past the slop, the layout takes the gesture only over a non-scrolling child
                    // or empty space; scrolling children keep it and reach the layout only through
                    // nested scrolling. mLastY restarts here so the first drag step has no jump.
                    mDragging = hit == null || !isScrollChild(hit);
                    if (mDragging) mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    private View childUnder(int x, int y) {
        // Child bounds are in unscrolled coordinates, so scrollY is added; the loop runs backwards
        // so the child drawn last wins.
        int sy = y + getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View c = getChildAt(i);
            if (c.getVisibility() == VISIBLE && x >= c.getLeft() && x < c.getRight() && sy >= c.getTop() && sy < c.getBottom()) {
                return c;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocity == null) mVelocity = VelocityTracker.obtain();
        mVelocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy, moving on down the content.
                int dy = (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                scrollConsecutive(dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocity.computeCurrentVelocity(1000, mMaxFling);
                // Negated so that an upward swipe flings toward positive dy, as in
                // scrollConsecutive.
                int vy = (int) -mVelocity.getYVelocity();
                mVelocity.recycle();
                mVelocity = null;
                mDragging = false;
                // The scroller runs unbounded from 0. computeScroll feeds each frame's change of
                // position to scrollConsecutive, so the limits come from the layout and the child.
                mScroller.fling(0, 0, 0, vy, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                mFlingLastY = 0;
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int mFlingLastY;

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int dy = y - mFlingLastY;
            mFlingLastY = y;
            // The fling stops once a step moves nothing: the layout is at its bound and no
            // scrolling child can take that direction.
            if (dy != 0 && scrollConsecutive(dy) == 0) {
                mScroller.abortAnimation();
            }
            // Asks for the next frame while the scroller is still running.
            postInvalidateOnAnimation();
        }
    }
}
