/*
 * Measures a grid RecyclerView by laying out every item itself, so the list can take the full size
 * of its content. onMeasure asks measureItem for each position, which writes width and height
 * including margins into the shared measuredSize array. Along the direction the rows or columns
 * advance it sums the size of each group's first item, and across it takes item 0's size. When a
 * dimension's mode matches the checked value, the spec's own size replaces the summed one.
 */
package com.media.hvfp.mall.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    public int[] measuredSize = new int[2];
    public final RecyclerView.State state = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        for (int i = 0; i < itemCount; i++) {
            // Each item gets a spec built from its position and mode 0, so its size comes from its
            // own layout params. If measureItem skips an item, the values left in measuredSize
            // from the previous item are used again.
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, 0), View.MeasureSpec.makeMeasureSpec(i, 0), this.measuredSize);
            int orientation = getOrientation();
            if (orientation == 0) {
                // Only the first item of each span group adds to the sum; with 7 items and
                // spanCount 3, positions 0, 3 and 6 are counted, giving three rows or columns.
                if (i % spanCount == 0) {
                    width += this.measuredSize[0];
                }
                if (i == 0) {
                    height += this.measuredSize[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height += this.measuredSize[1];
                }
                if (i == 0) {
                    width += this.measuredSize[0];
                }
            }
        }
        // Only when the mode matches this value is the given size kept; otherwise the summed
        // content size is reported.
        if (widthMode == 1073741824) {
            width = widthSize;
        }
        if (heightMode == 1073741824) {
            height = heightSize;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Measures the view at position within the parent's padding and writes its size plus margins
     * into measuredDimension, then hands the view back to the recycler. Positions past the item
     * count, and any exception, leave measuredDimension unchanged.
     */
    public final void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            if (position < getItemCount()) {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height));
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
