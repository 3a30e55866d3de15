/*
 * Draws a row of small filled grey circles, each centered at an x position from a list and all on
 * the view's vertical middle line. init sets a radius of 2 dp and the paint. setDotPositions swaps
 * the list and requests a redraw, which onDraw then reads.
 */
package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class DotView2 extends View {
    public Paint paint;
    public int dotRadius = 0;
    public List<Integer> dotPositions;

    /**
     * Converts dp to pixels by scaling with the screen density and rounding. For example, 2 dp at
     * density 3.0 gives 6 px, and at density 1.5 it gives 3 px.
     */
    public final int dpToPx(@NonNull Context context, Float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) Math.round(valueInDp * metrics.density);
    }

    public DotView2(Context context) {
        super(context);
        init(context);
    }

    public DotView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        dotRadius = dpToPx(context, 2f);
        dotPositions = new ArrayList<Integer>();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#696974"));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Every dot shares this y, and each list entry gives only the x, in pixels.
        int y = getHeight() / 2;

        for (int x : dotPositions) {
            canvas.drawCircle(x, y, dotRadius, paint);
        }
    }

    /**
     * Keeps the caller's list object itself, so later edits to it appear on the next redraw. It
     * must not be null, because onDraw iterates it.
     */
    public void setDotPositions(List<Integer> positions) {
        this.dotPositions = positions;
        invalidate();
    }
}
