package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside another scrolling parent: while it can still scroll in the finger's
 * direction it keeps the parent from intercepting the gesture.
 */
public class CustomRecyclerView extends RecyclerView {
    private float mLastY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy > 0 ? -1 : 1));
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
