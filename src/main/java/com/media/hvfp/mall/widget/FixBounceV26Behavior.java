/*
 * Stops an AppBarLayout from passing a fling on once the bar has reached its fully expanded or
 * fully collapsed edge. Both nested-scroll callbacks first let the standard behavior move the bar.
 * They then hand the scroll delta to stopNestedScrollAtEdge, which reads the bar's current offset
 * and ends only the non-touch (fling) nested scroll on the target view; a scroll driven by the
 * finger is left alone.
 */
package com.media.hvfp.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixBounceV26Behavior extends AppBarLayout.Behavior {

    public OverScroller scroller;

    public FixBounceV26Behavior() {
        super();
    }

    public FixBounceV26Behavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                               View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Checks the unconsumed remainder, so only motion that neither the bar nor the target
        // absorbed can end the fling.
        stopNestedScrollAtEdge(dyUnconsumed, child, target, type);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Runs after super, so the offset it reads already includes this pre-scroll step.
        stopNestedScrollAtEdge(dy, child, target, type);
    }


    /**
     * 阻止滑动到边缘还能传递
     * <p>1、当滑到Appbarlayout 最顶部，后面dy<0（手指向下滑）,此时不让往下传递（dy>0），所以调用ViewCompat.stopNestedScroll(target)停止 </p>
     * <p>2、同理 当滑到Appbarlayout 最底部，后面dy>0（手指向上滑）,此时不让往上传递（dy<0），所以调用ViewCompat.stopNestedScroll(target)停止 </p>
     */
    public final void stopNestedScrollAtEdge(int dy, AppBarLayout child, View target, int type) {
        // type为 0时候：接触屏幕，手指滚动    type 为 1 时：手指离开屏幕，惯性滚动      所以只在惯性滚动的时候停止交互
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int offset = getTopAndBottomOffset();
            // Offset 0 means fully expanded and -getTotalScrollRange() means fully collapsed; with
            // a range of 300, a further dy > 0 at offset -300 ends the fling, while the same dy at
            // offset -120 does not.
            if ((dy < 0 && offset == 0) || (dy > 0 && offset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}
