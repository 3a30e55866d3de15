/*
 * Gives every RecyclerView item the same fixed gap on all four sides.
 */
package com.media.hvfp.mall.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FlowLayoutDecoration extends RecyclerView.ItemDecoration {
    public int spacing; // 间距大小，单位为像素

    public FlowLayoutDecoration(int spacing) {
        this.spacing = spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 设置每个单位的上下左右间距为 spacing
        outRect.top = spacing;
        // The offsets of neighbors add up, so a spacing of 8 leaves 16 pixels between two adjacent
        // items and 8 at the outer edges.
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
