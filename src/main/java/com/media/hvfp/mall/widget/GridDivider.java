/*
 * Draws grid lines around RecyclerView children with the theme's list divider drawable, or with a
 * drawable or color passed in. onDraw runs two passes over the attached children:
 * drawHorizontalDividers draws bars above and below items, and drawVerticalDividers draws bars at
 * their left and right sides. Each bar is drawn with the divider drawable, and when dividerPaint
 * is set the same rectangle is also filled with that paint. Which sides get a bar depends only on
 * the child's index among the attached views, not its adapter position.
 */
package com.media.hvfp.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDivider extends RecyclerView.ItemDecoration {
    public int dividerSize = 1;
    public final int[] ATTRS = new int[]{android.R.attr.listDivider};
    public Drawable divider;
    public Paint dividerPaint;

    public GridDivider(Context context) {
        // Reads android.R.attr.listDivider from the context's theme; every other constructor
        // starts here, so divider always begins as the theme drawable.
        TypedArray styledAttributes = context.obtainStyledAttributes(this.ATTRS);
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    public GridDivider(Context context, int dividerSize) {
        this(context);
        this.dividerSize = dividerSize;
        // No color is set, so this paint keeps Paint's default color.
        this.dividerPaint = new Paint();
    }

    public GridDivider(Context context, int dividerSize, Drawable divider) {
        this(context);
        this.dividerSize = dividerSize;
        // Replaces the theme drawable with the one given; dividerPaint stays null, so only this
        // drawable is drawn.
        this.divider = divider;
    }

    public GridDivider(Context context, int dividerSize, int color) {
        this(context);
        this.dividerSize = dividerSize;
        this.dividerPaint = new Paint();
        // The bar is filled with this color on top of the theme drawable.
        this.dividerPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    public void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The bar starts dividerSize left of the margin edge, so it also covers the corner
            // where it meets the vertical bar.
            int left = (view.getLeft() - param.leftMargin) - this.dividerSize;
            int right = view.getRight() + param.rightMargin;
            // Integer division makes this true only for indexes 0 and 1 (1 / 2 == 0, 2 / 2 == 1),
            // so only the first two attached children get a bar above them; every other child gets
            // a bar below only.
            if (i / 2 == 0) {
                int top = view.getTop();
                int bottom = top + this.dividerSize;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.dividerPaint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.dividerPaint);
                }
                top = view.getBottom() + param.bottomMargin;
                bottom = top + this.dividerSize;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.dividerPaint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.dividerPaint);
                }
            } else {
                int top2 = view.getBottom() + param.bottomMargin;
                int bottom2 = top2 + this.dividerSize;
                this.divider.setBounds(left, top2, right, bottom2);
                this.divider.draw(c);
                if (this.dividerPaint != null) {
                    c.drawRect((float) left, (float) top2, (float) right, (float) bottom2, this.dividerPaint);
                }
            }
        }
    }

    /**
     * Even-indexed children get bars on both sides and odd-indexed ones only on the right. A bar
     * covers the child's full height including its top and bottom margins.
     */
    public void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - param.topMargin;
            int bottom = view.getBottom() + param.bottomMargin;
            int left;
            int right;
            if (i % 2 == 0) {
                // This bar starts dividerSize inside the left edge; with dividerSize 2 and a left
                // edge at 100 it spans 102 to 104.
                left = view.getLeft() + this.dividerSize;
                right = left + this.dividerSize;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.dividerPaint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.dividerPaint);
                }
                // Ends exactly at the outer right margin edge, so the bar lies inside the item's
                // margin box.
                left = view.getRight() + param.rightMargin - this.dividerSize;
                right = left + this.dividerSize;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.dividerPaint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.dividerPaint);
                }
            } else {
                left = view.getRight() + param.rightMargin - this.dividerSize;
                right = left + this.dividerSize;
                this.divider.setBounds(left, top, right, bottom);
                this.divider.draw(c);
                if (this.dividerPaint != null) {
                    c.drawRect((float) left, (float) top, (float) right, (float) bottom, this.dividerPaint);
                }
            }
        }
    }
}
