/*
 * Draws a row of page markers whose count and current page come from the base indicator's options.
 * The setters store drawables, sizes and gap and request a new layout. onMeasure sizes the row,
 * and onDraw centres it and draws the checked drawable at the current page.
 */
package com.media.hvfp.mall.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.BaseIndicatorView;

/**
 * Banner indicator drawn from two drawables: the checked one at the current page, the normal one
 * at the others, in a centred row.
 */
public class DrawableIndicator extends BaseIndicatorView {
    private Drawable mNormal;
    private Drawable mChecked;
    private int mNormalWidth;
    private int mNormalHeight;
    private int mCheckedWidth;
    private int mCheckedHeight;
    private int mGap;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public DrawableIndicator setIndicatorDrawable(int normalRes, int checkedRes) {
        mNormal = ContextCompat.getDrawable(getContext(), normalRes);
        mChecked = ContextCompat.getDrawable(getContext(), checkedRes);
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        mNormalWidth = normalWidth;
        mNormalHeight = normalHeight;
        mCheckedWidth = checkedWidth;
        mCheckedHeight = checkedHeight;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        mGap = gap;
        requestLayout();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getIndicatorOptions().pageSize;
        // One checked slot plus n - 1 normal slots, each with a gap: 4 pages, normal width 8, gap
        // 4 and checked width 16 give 3 × 12 + 16 = 52. The height is the taller of the two.
        int width = n <= 0 ? 0 : (n - 1) * (mNormalWidth + mGap) + mCheckedWidth;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(Math.max(mNormalHeight, mCheckedHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = getIndicatorOptions().pageSize;
        // A single page or unset drawables draw nothing, though the view still takes its measured
        // size.
        if (n <= 1 || mNormal == null || mChecked == null) return;
        int current = getIndicatorOptions().currentPosition;
        // The start x centres the row within the actual width, which may differ from the measured
        // one.
        int x = (getWidth() - ((n - 1) * (mNormalWidth + mGap) + mCheckedWidth)) / 2;
        for (int i = 0; i < n; i++) {
            boolean checked = i == current;
            Drawable d = checked ? mChecked : mNormal;
            int w = checked ? mCheckedWidth : mNormalWidth;
            int h = checked ? mCheckedHeight : mNormalHeight;
            // Each marker is centred vertically on its own, so checked and normal heights may
            // differ.
            int top = (getHeight() - h) / 2;
            d.setBounds(x, top, x + w, top + h);
            d.draw(canvas);
            x += w + mGap;
        }
    }
}
