/*
 * State is an index mSelected into mItems (strings made with String.valueOf) plus a pixel mOffset
 * from the current drag; onDraw places rows around the centre from both, and onTouchEvent turns
 * the drag into a new index on release. Row height is the centre text size times the line-spacing
 * multiplier, and onMeasure asks for mVisibleCount such rows plus padding. setItems and
 * setCurrentItem reset the offset, and normalize maps any index into range by clamping or, when
 * cyclic, by wrapping.
 */
package com.media.hvfp.mall.widget.pickview.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.media.mall.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the items in rows, the selected one centred between two divider lines in
 * textColorCenter, the others in textColorOut. Dragging moves the items; on release the nearest
 * row snaps to the centre and becomes the selection (clamped to the ends, or wrapping when cyclic).
 */
public class WheelView extends View {
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mItems = new ArrayList<>();
    private final float mLineSpacing;
    /**
     * Fixed at 5 here, so the wanted height is five row heights plus padding.
     */
    private int mVisibleCount = 5;
    private int mSelected;
    /**
     * Drag distance in pixels since the last snap; positive when the finger moved down, which
     * brings earlier items toward the centre.
     */
    private float mOffset;
    private float mLastY;
    private boolean mCyclic;
    private OnItemSelectedListener mListener;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.pickerview);
        float size = ta.getDimension(AppResources.Styleable.pickerview_wheelview_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mOutPaint.setColor(ta.getColor(AppResources.Styleable.pickerview_wheelview_textColorOut, Color.parseColor("#A8A8A8")));
        mCenterPaint.setColor(ta.getColor(AppResources.Styleable.pickerview_wheelview_textColorCenter, Color.parseColor("#2A2A2A")));
        mDividerPaint.setColor(ta.getColor(AppResources.Styleable.pickerview_wheelview_dividerColor, Color.parseColor("#D5D5D5")));
        mDividerPaint.setStrokeWidth(ta.getDimension(AppResources.Styleable.pickerview_wheelview_dividerWidth, 2));
        // Row height is the centre text size times this: an 18sp text with the default 1.6 gives
        // rows 28.8sp tall.
        mLineSpacing = ta.getFloat(AppResources.Styleable.pickerview_wheelview_lineSpacingMultiplier, 1.6f);
        ta.recycle();
        // Outer rows are drawn at 90% of the size so the centre row stands out.
        mOutPaint.setTextSize(size * 0.9f);
        mCenterPaint.setTextSize(size);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) for (Object o : items) mItems.add(String.valueOf(o));
        // Keeps the old selection valid for the new list: an index past the end clamps to the last
        // item, and an empty list gives max(0, -1) = 0.
        mSelected = Math.max(0, Math.min(mSelected, mItems.size() - 1));
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mSelected;
    }

    public void setCurrentItem(int index) {
        // With no items n is zero and the cyclic branch of normalize would throw
        // ArithmeticException, so nothing is stored.
        if (mItems.isEmpty()) return;
        mSelected = normalize(index);
        mOffset = 0;
        invalidate();
    }

    public String getSelectedText() {
        return mItems.isEmpty() ? null : mItems.get(mSelected);
    }

    private int normalize(int index) {
        int n = mItems.size();
        // Cyclic: the double modulo also wraps negatives, e.g. n = 5 and index -1 give ((-1 % 5) +
        // 5) % 5 = 4. Otherwise it clamps, so -1 gives 0 and 7 gives 4.
        return mCyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * mLineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * mVisibleCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) return;
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;
        canvas.drawLine(0, centerY - ih / 2, getWidth(), centerY - ih / 2, mDividerPaint);
        canvas.drawLine(0, centerY + ih / 2, getWidth(), centerY + ih / 2, mDividerPaint);
        // One row more than half the visible count on each side (5 / 2 + 1 = 3), so a row sliding
        // in from an edge is already drawn during a drag.
        int half = mVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mSelected + i;
            // Without cycling, positions past either end stay blank instead of wrapping.
            if (!mCyclic && (index < 0 || index >= mItems.size())) continue;
            String text = mItems.get(normalize(index));
            // Row i sits i row heights from the centre, shifted by the live drag offset.
            float y = centerY + i * ih + mOffset;
            // Whichever row is within half a row of the centre gets the centre paint, so the
            // colour switches as a row crosses a divider.
            Paint p = Math.abs(y - centerY) < ih / 2 ? mCenterPaint : mOutPaint;
            // ascent is negative, so subtracting half of descent + ascent moves the baseline down
            // until the text's middle sits on y.
            canvas.drawText(text, cx, y - (p.descent() + p.ascent()) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mItems.isEmpty()) {
                    // Offset turned into whole rows, rounded: a drag up of 1.6 rows (offset -1.6 ×
                    // row height) gives moved = 2, so the selection advances two items.
                    int moved = Math.round(-mOffset / itemHeight());
                    int old = mSelected;
                    mSelected = normalize(mSelected + moved);
                    mOffset = 0;
                    invalidate();
                    // Only a real change is reported; a drag that snaps back to the same item, or
                    // is clamped at an end, stays silent.
                    if (mListener != null && old != mSelected) mListener.onItemSelected(mSelected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
