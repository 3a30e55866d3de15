/*
 * A LinearLayoutManager that makes a RecyclerView page one item at a time and reports page events
 * to a PageSelectionListener. When attached to a window it installs a PagerSnapHelper, a child
 * attach/detach listener, a touch listener and a scroll listener. The scroll and layout callbacks
 * store the latest vertical delta in scrollDistance, and the detach callback reads it to tell
 * which way a page left. When scrolling settles, the snapped view's position is sent through
 * onPageSelected and kept in currentPosition. No callback fires until setPageListener has supplied
 * a listener.
 */
package com.media.hvfp.mall.player.view;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.PageSelectionListener;

public class VideoEpisodeLayoutManager extends LinearLayoutManager implements View.OnTouchListener {

    public PageSelectionListener pageListener;
    public RecyclerView recyclerView;
    /**
     * Starts at -1 so that the first settle is reported even when it lands on position 0, since
     * any real position differs from -1.
     */
    public int currentPosition = -1;
    /**
     * Holds the latest vertical delta, written by both scrollVerticallyBy and onScrolled. A
     * positive value means movement toward later items and a negative value means movement toward
     * earlier ones.
     */
    public int scrollDistance;
    public int scrollState;
    public final PagerSnapHelper snapHelper;
    public final OrientationHelper orientationHelper;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * This listener reports attaches only for position 0. It reports every detach as a page
     * release.
     */
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        public void onChildViewAttachedToWindow(View view) {
            int position = VideoEpisodeLayoutManager.this.getPosition(view);
            Log.i("CheckFunc", "[ATTACH][" + currentPosition + "->" + position + "]");
            if (pageListener != null && position == 0) {
                pageListener.onFirstItemAttached();
            }

        }

        public void onChildViewDetachedFromWindow(View view) {
            int position = VideoEpisodeLayoutManager.this.getPosition(view);
            Log.i("CheckFunc", "[DETACH][" + currentPosition + "->" + position + "]-----" + "mdy:" + scrollDistance);
            if (pageListener != null) {
                // A zero delta counts as not next, so a release with no recorded movement is
                // reported as a backward one.
                boolean isNext = scrollDistance > 0;
                pageListener.onPageRelease(isNext, position, view);
            }
        }
    };
    public VideoEpisodeLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        snapHelper = new PagerSnapHelper();
        // The helper is always built for vertical measurement, whatever orientation the
        // constructor receives.
        orientationHelper = OrientationHelper.createOrientationHelper(this, RecyclerView.VERTICAL);
    }


    public void setPageListener(PageSelectionListener listener) {
        this.pageListener = listener;
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // SnapHelper.attachToRecyclerView throws IllegalStateException if another fling listener
        // is already set, so in that case the existing one is kept and no snapping is added.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(childAttachListener);
        // This replaces any touch listener already set on the RecyclerView.
        view.setOnTouchListener(this);
        scrollListener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                // Pages are reported only once scrolling is idle. For example, a swipe from 3 to 4
                // snaps to position 4, which differs from 3, so onPageSelected(4) fires. A drag
                // that springs back to 3 reports nothing.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = snapHelper.findSnapView(VideoEpisodeLayoutManager.this);
                    if (view == null) {
                        return;
                    }
                    int positionIdle = VideoEpisodeLayoutManager.this.getPosition(view);

                    Log.i("onScrollStateChanged", "onScrollStateChanged  positionIdle "
                            + positionIdle + " mCurrentPosition " + currentPosition
                            + " mdy: " + scrollDistance);

                    if (pageListener != null && currentPosition != positionIdle) {
                        pageListener.onPageSelected(positionIdle);
                        currentPosition = positionIdle;
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollDistance = dy;

            }
        };
        view.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Both listeners are removed here because onAttachedToWindow adds them again on every
        // attach.
        view.removeOnChildAttachStateChangeListener(childAttachListener);
        if (scrollListener != null) {
            view.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An IndexOutOfBoundsException thrown during layout is caught and ignored rather than
        // propagated.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:

                // Pulling down on the first page while it is the only child re-selects it
                if (snapHelper != null) {
                    View snap = snapHelper.findSnapView(this);
                    if (snap != null) {
                        int position = getPosition(snap);
                        // The idle handler skips position 0 when currentPosition is already 0. For
                        // example, a downward pull on a lone first page gives a negative delta and
                        // re-fires onPageSelected(0).
                        if (position == 0 && scrollDistance < 0 && pageListener != null && getChildCount() == 1) {
                            Log.i("CheckFunc", "onTouch position: " + position);
                            pageListener.onPageSelected(position);
                        }
                    }
                }

                break;
        }
        // Returning false leaves the event to the RecyclerView, so normal scrolling still happens.
        return false;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This stores the requested delta, not the amount the super call actually consumes.
        this.scrollDistance = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int getExtraLayoutSpace(RecyclerView.State state) {
        // Lays out 200 extra pixels beyond the visible area, so views just outside the screen are
        // prepared ahead of a scroll.
        return 200;
    }
}
