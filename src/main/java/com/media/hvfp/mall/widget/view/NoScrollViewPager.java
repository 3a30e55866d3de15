package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * Wraps ViewPager so paging by swipe can be switched off with setScroll, and every page change
 * jumps without animation.
 */
public class NoScrollViewPager extends ViewPager {

    public boolean scrollEnabled = true;

    public NoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchGenericFocusedEvent(MotionEvent event) {
        return super.dispatchGenericFocusedEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, touches are never intercepted, so child views still receive them.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return false; // 返回false，不拦截滚动
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) { // 根据需要处理触摸事件，但不进行滚动

        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        }
        // Consuming the event without passing it to ViewPager stops drag paging.
        return true;
    }

    @Override
    public void setCurrentItem(int item) { // 始终禁用平滑滚动
        // Both overloads pass false, so a smoothScroll request of true is ignored.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) { // 始终禁用平滑滚动
        super.setCurrentItem(item, false);
    }

    public void setScroll(boolean  enabled) {
        this.scrollEnabled = enabled;
    }
}
