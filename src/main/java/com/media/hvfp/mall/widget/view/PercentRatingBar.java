/*
 * Star rating view whose score lives in mScore; setScore clamps and snaps a score, then redraws.
 * Measuring uses the drawable's size. Drawing and touch share starSize, which derives one square
 * star size from the current width, height, gaps and star count. The touch handler maps a finger's
 * x back to a score with that same size, and the listener fires only on finger up with the snapped
 * score.
 */
package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.media.mall.AppResources;

/**
 * A row of ratingTotalScore stars; the score (0..total, in ratingStep steps) fills stars from the
 * left, a partial star drawn clipped to its fraction. Tapping or dragging (ratingIsSupportDrag)
 * sets the score and tells the OnScoreListener.
 */
public class PercentRatingBar extends View {
    private Drawable mSelected;
    private Drawable mNormal;
    private int mTotal;
    private float mStep;
    /**
     * Score in stars; the attribute value is taken as is, and only setScore clamps and snaps it.
     */
    private float mScore;
    private int mPadding;
    private boolean mSupportDrag;
    private OnScoreListener mListener;

    public interface OnScoreListener {
        void onScore(float score);
    }

    public PercentRatingBar(Context context) {
        this(context, null);
    }

    public PercentRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.PercentRatingBar);
        mSelected = ta.getDrawable(AppResources.Styleable.PercentRatingBar_ratingSelectedImg);
        mNormal = ta.getDrawable(AppResources.Styleable.PercentRatingBar_ratingNotSelectImg);
        mTotal = ta.getInt(AppResources.Styleable.PercentRatingBar_ratingTotalScore, 5);
        mStep = ta.getFloat(AppResources.Styleable.PercentRatingBar_ratingStep, 1f);
        mScore = ta.getFloat(AppResources.Styleable.PercentRatingBar_ratingSelectedScore, 0f);
        mPadding = ta.getDimensionPixelSize(AppResources.Styleable.PercentRatingBar_ratingPadding, 0);
        mSupportDrag = ta.getBoolean(AppResources.Styleable.PercentRatingBar_ratingIsSupportDrag, true);
        ta.recycle();
        if (mSelected == null) mSelected = new ColorDrawable(Color.parseColor("#FFB400"));
        if (mNormal == null) mNormal = new ColorDrawable(Color.parseColor("#E0E0E0"));
    }

    public void setOnScoreListener(OnScoreListener listener) {
        mListener = listener;
    }

    public float getScore() {
        return mScore;
    }

    /** Clamps to 0..total and rounds to the step. */
    public void setScore(float score) {
        float s = Math.max(0f, Math.min(mTotal, score));
        // With total 5 and step 0.5, a score of 3.3 gives round(6.6) = 7, and 7 × 0.5 = 3.5. A
        // step of 0 or less skips snapping.
        if (mStep > 0) s = Math.round(s / mStep) * mStep;
        // Snapping can overshoot the total: with total 5 and step 2, a score of 5 gives round(2.5)
        // = 3, so 6, which is cut back to 5.
        mScore = Math.min(mTotal, s);
        invalidate();
    }

    private int starSize() {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The column width is what remains after padding and the gaps, split over the stars, and
        // taking the smaller of that and the height keeps stars square. Width 300, gap 10 and 5
        // stars give (300 − 40) / 5 = 52; with a height of 40 the size is 40.
        int w = (getWidth() - getPaddingLeft() - getPaddingRight() - mPadding * (mTotal - 1)) / Math.max(1, mTotal);
        return Math.max(0, Math.min(h, w));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the selected drawable's intrinsic width, or 20dp when it has none, as with the
        // default ColorDrawable. resolveSize lets an exact or smaller spec override the result.
        int star = mSelected.getIntrinsicWidth() > 0 ? mSelected.getIntrinsicWidth() : (int) (20 * getResources().getDisplayMetrics().density);
        int w = getPaddingLeft() + getPaddingRight() + star * mTotal + mPadding * (mTotal - 1);
        int h = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        int top = getPaddingTop();
        for (int i = 0; i < mTotal; i++) {
            int left = getPaddingLeft() + i * (size + mPadding);
            mNormal.setBounds(left, top, left + size, top + size);
            mNormal.draw(canvas);
            // Part of this star covered by the score: 3.5 gives 1 for stars 0–2, 0.5 for star 3
            // (clipped to its left half) and 0 after that.
            float fill = Math.max(0f, Math.min(1f, mScore - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mSelected.setBounds(left, top, left + size, top + size);
                mSelected.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        // Returning true on DOWN is what lets the later MOVE and UP events arrive; MOVE counts
        // only when dragging is enabled.
        if (action == MotionEvent.ACTION_DOWN || (mSupportDrag && action == MotionEvent.ACTION_MOVE) || action == MotionEvent.ACTION_UP) {
            int size = starSize();
            float x = event.getX() - getPaddingLeft();
            float raw = size <= 0 ? 0 : x / (size + mPadding);
            // With whole steps, a touched star counts fully: star 40, gap 10 and x 60 give raw
            // 1.2, then ceil 2. Finer steps pass the raw value for setScore to snap; a negative x
            // clamps to 0.
            float score = mStep >= 1 ? (float) Math.ceil(raw) : raw;
            setScore(score);
            if (action == MotionEvent.ACTION_UP && mListener != null) mListener.onScore(mScore);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
