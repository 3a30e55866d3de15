/*
 * Draws one rounded rectangle near the bottom of the view. Its horizontal span is interpolated
 * between the spans of the current and next titles from the list passed to onPositionDataProvide.
 * onPageScrolled computes the rectangle and colour and invalidates, and onDraw only paints the
 * stored rectangle. The static blend helper mixes colours channel by channel and is also used by
 * the title views.
 */
package com.media.hvfp.mall.widget.indicator.magic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pagerindicator.IPagerIndicator;
import pagerindicator.PositionData;

/**
 * A line under the current title that slides to the next one as the page scrolls. Mode 0 spans
 * the title's width, 1 (MODE_WRAP_CONTENT) its text-sized centre part, 2 (MODE_EXACTLY) lineWidth.
 * Colours (one per page, cycling) are blended while sliding.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Empty until a list is provided, and onPageScrolled does nothing while it is empty.
     */
    private List<PositionData> mPositions = new ArrayList<>();
    /**
     * With no colours the paint keeps whatever colour it already had.
     */
    private List<Integer> mColors = new ArrayList<>();
    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private float mYOffset;
    private float mXOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        float d = context.getResources().getDisplayMetrics().density;
        // Default line is 3 dp high and, in MODE_EXACTLY, 10 dp wide.
        mLineHeight = 3 * d;
        mLineWidth = 10 * d;
        mPaint.setStyle(Paint.Style.FILL);
    }

    public int getMode() { return mMode; }
    public void setMode(int mode) { mMode = mode; }
    public float getRoundRadius() { return mRoundRadius; }
    public void setRoundRadius(float r) { mRoundRadius = r; }
    public float getYOffset() { return mYOffset; }
    public void setYOffset(float y) { mYOffset = y; }
    public float getXOffset() { return mXOffset; }
    public void setXOffset(float x) { mXOffset = x; }
    public float getLineHeight() { return mLineHeight; }
    public void setLineHeight(float h) { mLineHeight = h; }
    public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float w) { mLineWidth = w; }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }

    private float[] span(PositionData d) {
        // The X offset insets both ends only in MODE_MATCH_EDGE; the other modes overwrite left
        // and right.
        float left = d.mLeft + mXOffset;
        float right = d.mRight - mXOffset;
        if (mMode == MODE_EXACTLY) {
            left = d.horizontalCenter() - mLineWidth / 2;
            right = d.horizontalCenter() + mLineWidth / 2;
        } else if (mMode == MODE_WRAP_CONTENT) {
            // A third of the title's width around its centre. For example, a 90 px title centred
            // at 145 gives 130 to 160.
            float w = d.width() / 3f;
            left = d.horizontalCenter() - w / 2;
            right = d.horizontalCenter() + w / 2;
        }
        return new float[]{left, right};
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) return;
        int n = mPositions.size();
        // Both indexes are clamped, so on the last page the next span equals the current one and
        // the line can't slide past the end.
        PositionData cur = mPositions.get(Math.min(position, n - 1));
        PositionData next = mPositions.get(Math.min(position + 1, n - 1));
        float[] a = span(cur);
        float[] b = span(next);
        // Linear interpolation. For example, a span of 0 to 100 and a span of 100 to 180 at offset
        // 0.5 give 50 to 140.
        float left = a[0] + (b[0] - a[0]) * positionOffset;
        float right = a[1] + (b[1] - a[1]) * positionOffset;
        // The line sits mYOffset above the view's bottom and is mLineHeight tall.
        mRect.set(left, getHeight() - mLineHeight - mYOffset, right, getHeight() - mYOffset);
        if (!mColors.isEmpty()) {
            // Colours cycle by page index modulo the list size, so one colour gives a fixed
            // colour.
            int c1 = mColors.get(position % mColors.size());
            int c2 = mColors.get((position + 1) % mColors.size());
            mPaint.setColor(blend(c1, c2, positionOffset));
        }
        invalidate();
    }

    /**
     * Mixes each channel, alpha included, linearly and truncates toward zero. For example, from
     * 0xFF000000 to 0xFFFFFFFF at 0.5 each colour channel becomes 127, giving 0xFF7F7F7F.
     */
    static int blend(int from, int to, float f) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * f);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * f);
        return a << 24 | r << 16 | g << 8 | b;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Keeps the caller's list itself, so later refills by the navigator are seen on the next
        // scroll event.
        mPositions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The same radius is used on both axes of every corner.
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
