/*
 * Lets the user drag and fling an AppBarLayout by touching the bar itself, feeding the drag into
 * the inherited nested-scroll handlers as if a scrolling child had moved. onInterceptTouchEvent
 * and onTouchEvent share the drag state: isDragging, lastTouchY, activePointerId and the
 * VelocityTracker. On release, the Y velocity drives an OverScroller fling that FlingRunnable
 * steps once per animation frame. Dragging is allowed only while the last view that ended a nested
 * scroll, held weakly, is shown and already at its top, or when no view is recorded.
 */
package com.media.hvfp.mall.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

public class NoReboundBehavior extends AppBarLayout.Behavior {

    /**
     * Visible RecyclerView found from the nested fling target; a new touch on the bar stops its
     * settling scroll.
     */
    public RecyclerView recyclerView;
    public boolean isDragging;
    public int lastTouchY;
    public FlingRunnable flingRunnable;
    public VelocityTracker velocityTracker;
    public static final int INVALID_POINTER_ID = -1;
    /**
     * Quintic ease-out: t becomes t - 1, which is raised to the fifth power plus one. So 0 maps to
     * 0, 0.5 to 0.96875 and 1 to 1, giving a fast start and a long, slow end.
     */
    public static final Interpolator FLING_INTERPOLATOR = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    /**
     * Scratch output array passed to onNestedPreScroll.
     */
    public final int[] consumedOffset = new int[2];
    public OverScroller scroller;
    /**
     * -1 means not yet read; it is filled from ViewConfiguration on the first touch event.
     */
    public int touchSlop = -1;
    public int activePointerId = INVALID_POINTER_ID;
    public NoReboundBehavior() {
        super();
    }

    public NoReboundBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Offsets are negative while the bar is collapsed, so callers pass -totalScrollRange as
     * minOffset and 0 as maxOffset. Any pending fling is removed first, so only one FlingRunnable
     * is posted at a time.
     */
    public void flingAppBar(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, int minOffset, int maxOffset, float velocityY) {
        if (flingRunnable != null) {
            appBarLayout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null) {
            scroller = new OverScroller(appBarLayout.getContext(), FLING_INTERPOLATOR);
        }

        scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);

        // If the scroller has nothing to animate, the nested scroll is stopped at once; otherwise
        // stepping starts on the next frame.
        if (scroller.computeScrollOffset()) {
            flingRunnable = new FlingRunnable(coordinatorLayout, appBarLayout);
            ViewCompat.postOnAnimation(appBarLayout, flingRunnable);
        } else {
            onStopNestedScroll(coordinatorLayout, appBarLayout, null, ViewCompat.TYPE_TOUCH);
        }
    }

    public void refreshRecyclerView(View target) {
        // The cached RecyclerView is kept while part of it is still on screen; otherwise a new one
        // is searched from the target.
        if (recyclerView == null || !recyclerView.getLocalVisibleRect(new Rect())) {
            recyclerView = findRecyclerView(target);
        }
    }
    /**
     * Depth-first search that returns the view itself when it qualifies. Otherwise it walks
     * children from last to first and returns the first match, or null.
     */
    public final RecyclerView findRecyclerView(View view) {
        if (view != null) {
            if (isRecyclerView(view)) {
                return (RecyclerView) view;
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                final int count = viewGroup.getChildCount();
                for (int i = count - 1; i >= 0; i--) {
                    final View child = viewGroup.getChildAt(i);
                    final RecyclerView found = findRecyclerView(child);
                    if (found != null) {
                        return found;
                    }
                }
                return null;
            }
        }
        return null;
    }

    public void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Once dragging, every move is intercepted so onTouchEvent receives it. A down inside a
     * draggable bar records the pointer and halts a settling RecyclerView, and any running fling
     * is cancelled on every down. Crossing the touch slop starts the drag and resets lastTouchY,
     * so the slop distance is not applied as scroll.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isDragging) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                // Adding 0.5 rounds the coordinate to the nearest pixel instead of truncating it.
                final int x = (int) (ev.getX() + 0.5f);
                final int y = (int) (ev.getY() + 0.5f);
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastTouchY = y;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                    if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
                        recyclerView.stopScroll();
                    }
                }
                if (flingRunnable != null) {
                    child.removeCallbacks(flingRunnable);
                    flingRunnable = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER_ID) {
                    break;
                }
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }
                final int visibleTop = (int) ev.getY(activePointerIndex);
                final int dyById = lastTouchY - visibleTop;
                if (!isDragging) {
                    final int dy = Math.abs(dyById);
                    if (dy > touchSlop) {
                        isDragging = true;
                        lastTouchY = visibleTop;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isDragging = false;
                activePointerId = INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        // Runs after the switch, so up and cancel, which recycle the tracker, skip it.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }
        return isDragging;
    }
    /**
     * With no recorded view, dragging is allowed. Otherwise the bar may be dragged only while that
     * view is shown and cannot scroll further up, so it moves only when the content is at its top.
     * A cleared weak reference blocks dragging.
     */
    public boolean canDragView(AppBarLayout view) {
        if (lastNestedScrollView != null) {
            View nestedScrollView = lastNestedScrollView.get();
            return nestedScrollView != null && nestedScrollView.isShown() && !nestedScrollView.canScrollVertically(-1);
        } else {
            return true;
        }
    }

    /**
     * Returning false on a down outside the bar, or while dragging is blocked, declines the
     * gesture; every other event returns true.
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (touchSlop < 0) {
            final Context context = parent.getContext();
            final ViewConfiguration config = ViewConfiguration.get(context);
            touchSlop = config.getScaledTouchSlop();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:

                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                boolean isInChildBounds = parent.isPointInChildBounds(child, x, y);
                boolean canDragView = canDragView(child);
                if (!isInChildBounds || !canDragView) {
                    return false;
                }
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                ensureVelocityTracker();

                break;
            case MotionEvent.ACTION_MOVE: {
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    return false;
                }

                final int y2 = (int) ev.getY(activePointerIndex);
                int dy = lastTouchY - y2;
                // On the move that crosses the slop, the slop is taken off so the bar does not
                // jump: dy 20 with slop 8 scrolls 12.
                if (!isDragging && Math.abs(dy) > touchSlop) {
                    isDragging = true;
                    if (dy > 0) {
                        dy -= touchSlop;
                    } else {
                        dy += touchSlop;
                    }
                }

                if (isDragging) {
                    lastTouchY = y2;
                    // Positive dy (finger moving up) goes through the pre-scroll path to collapse
                    // the bar; negative dy is passed as unconsumed scroll to expand it.
                    if (dy > 0) {
                        onNestedPreScroll(parent, child, null, 0, dy, consumedOffset, ViewCompat.TYPE_TOUCH);
                    }else{
                        onNestedScroll(parent, child, null, 0,0, 0, dy, ViewCompat.TYPE_TOUCH);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    // Velocity is in pixels per second. The fling range runs from fully collapsed
                    // (-totalScrollRange) to fully expanded (0).
                    velocityTracker.computeCurrentVelocity(1000);
                    final float velocityY = velocityTracker.getYVelocity();
                    int totalScrollRange = -child.getTotalScrollRange();
                    flingAppBar(parent, child, totalScrollRange, 0, velocityY);
                }
                // fall through to reset the drag state
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                activePointerId = INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return true;
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Keeps recyclerView current so a later touch on the bar can stop its fling.
        refreshRecyclerView(target);
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
    /**
     * Held weakly so a detached view is not kept alive; null means no view is tracked and dragging
     * is free.
     */
    public WeakReference<View> lastNestedScrollView;
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Cleared while a nested scroll runs, so canDragView returns true during it.
        lastNestedScrollView = null;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        // Flings started by this class stop with a null target, which leaves the previously
        // recorded view in place.
        if (target!= null) {
            lastNestedScrollView = new WeakReference<View>(target);
        }
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    /**
     * Counts only a RecyclerView that has nested scrolling enabled and is at least partly visible.
     */
    public final boolean isRecyclerView(View view) {
        return view instanceof RecyclerView
                && ((RecyclerView) view).isNestedScrollingEnabled()
                && view.getLocalVisibleRect(new Rect());
    }

    // Steps the app bar along the scroller's fling on each animation frame.
    public class FlingRunnable implements Runnable {
        public CoordinatorLayout coordinatorLayout;
        public AppBarLayout appBarLayout;
        /**
         * Offset read at the start of the latest frame.
         */
        public int scrollOffset;

        public FlingRunnable(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
            this.coordinatorLayout = coordinatorLayout;
            this.appBarLayout = appBarLayout;
        }

        @Override
        public void run() {
            if (appBarLayout != null && scroller != null) {
                if (scroller.computeScrollOffset()) {
                    int newOffset = scroller.getCurrY();
                    scrollOffset = getTopAndBottomOffset();
                    // Turns the scroller's absolute position into a delta. An offset of -100 with
                    // the scroller at -140 gives dy 40, which collapses the bar further.
                    int dy = scrollOffset - newOffset;
                    if (dy > 0) {
                        onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, dy, consumedOffset, ViewCompat.TYPE_TOUCH);
                    }else {
                        onNestedScroll(coordinatorLayout, appBarLayout, null, 0,0, 0, dy, ViewCompat.TYPE_TOUCH);
                    }
                    // Reposts itself until the scroller finishes, then ends the nested scroll.
                    ViewCompat.postOnAnimation(appBarLayout, this);
                } else {
                    onStopNestedScroll(coordinatorLayout, appBarLayout, null, ViewCompat.TYPE_TOUCH);
                }
            }
        }
    }
}
