/*
 * Draws a ring progress indicator from ProgressBar's own progress value. The constructor reads the
 * styled attributes into three paints and a start angle. onDraw recomputes the ring's bounds from
 * the current size and padding on every frame, so no layout callback is needed. Progress is shown
 * as a fraction of getMax(), which the constructor sets to 100.
 */
package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.media.mall.AppResources;

/**
 * A ring progress: the background ring, the progress arc from progress_start_degree, and the
 * percentage in the middle.
 */
public class CircleProgressBar extends ProgressBar {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Angle where the arc begins, in drawArc degrees (0 at three o'clock, growing clockwise), so
     * the default -90 starts the arc at the top.
     */
    private final float mStartDegree;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.CircleProgressBar);
        float density = getResources().getDisplayMetrics().density;
        float stroke = ta.getDimension(AppResources.Styleable.CircleProgressBar_progress_stroke_width, 4 * density);
        mPaint.setColor(ta.getColor(AppResources.Styleable.CircleProgressBar_progress_start_color, Color.WHITE));
        mBgPaint.setColor(ta.getColor(AppResources.Styleable.CircleProgressBar_progress_background_color, 0x33FFFFFF));
        mTextPaint.setColor(ta.getColor(AppResources.Styleable.CircleProgressBar_progress_text_color, Color.WHITE));
        mTextPaint.setTextSize(ta.getDimension(AppResources.Styleable.CircleProgressBar_progress_text_size, 11 * density));
        mStartDegree = ta.getFloat(AppResources.Styleable.CircleProgressBar_progress_start_degree, -90f);
        ta.recycle();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        // Only the progress arc gets round caps; the background ring is a full circle and keeps
        // the default cap.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        setIndeterminate(false);
        setMax(100);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Inset by half the stroke width, because a stroke is centred on the rect's edge and would
        // otherwise be cut off at the padded edges.
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half, getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // A max of zero or less gives an empty arc instead of a division by zero; progress 30 of
        // 100 gives 0.3, a 108° sweep and the text "30%".
        float fraction = getMax() <= 0 ? 0 : (float) getProgress() / getMax();
        canvas.drawArc(mRect, mStartDegree, 360 * fraction, false, mPaint);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the glyphs are centred on the ring.
        float y = mRect.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(Math.round(fraction * 100) + "%", mRect.centerX(), y, mTextPaint);
    }
}
