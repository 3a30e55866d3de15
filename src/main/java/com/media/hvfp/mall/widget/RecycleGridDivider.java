/*
 * Adds spacing between the cells of a RecyclerView that uses a GridLayoutManager. getItemOffsets
 * runs for each item view and finds its column from its adapter position modulo the span count. It
 * then splits the horizontal gap between neighbours so that the outer edges stay flush, and gives
 * rows after the first a top offset. The constructors chain to the three-argument one, which
 * stores the spacing and colour and then builds the paint.
 */
package com.media.hvfp.mall.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {
   
    public int dividerSpacing;
    
    public int dividerColor;
    
    public Paint dividerPaint;
    
    public RecycleGridDivider() {
        this(1);
    }
    
    public RecycleGridDivider(int dividerSpacing) {
        this(dividerSpacing, 0);
    }
    
    public RecycleGridDivider(int dividerSpacing, int dividerColor) {
        super();
        this.dividerSpacing = dividerSpacing;
        this.dividerColor = dividerColor;
        initPaint();
    }
   
    /**
     * Reads dividerSpacing and dividerColor when it is called, so later changes to those fields
     * reach the paint only if it is called again.
     */
    public final void initPaint() {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setStrokeWidth(dividerSpacing);
    }
    
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Needs a GridLayoutManager, because any other layout manager fails this cast.
        GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();
        parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        // Two adjacent items share one full gap of twice this value, e.g. spacing 10 gives a gap
        // of 10. An odd spacing loses one pixel, e.g. 7 gives a gap of 6.
        int offsets = dividerSpacing / 2;
        int position = parent.getChildAdapterPosition(view);
        // the first row gets no top spacing; edge columns get no outer side spacing
        if(position < spanCount) {
           
            // Treats each item as one span wide, so the column is just position modulo span count.
            int index = position % spanCount;
            // The left share grows with the column and the right share shrinks, using integer
            // division. With spacing 10 and 3 spans, the columns get (0,7), (3,4) and (6,0), so
            // each inner gap adds up to 10.
            outRect.set(index * offsets * 2 / spanCount, 0, offsets * 2 - (index + 1) * offsets * 2 / spanCount, 0);
        } else {
            int index = position % spanCount;
            // Uses the same horizontal split, but the top offset is the full dividerSpacing rather
            // than twice the half, so an odd spacing keeps its pixel vertically.
            outRect.set(index * offsets * 2 / spanCount, dividerSpacing, offsets * 2 - (index + 1) * offsets * 2 / spanCount, 0);
        }
    }
    
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
   
}
