/*
 * Draws the badge as a pill in the top-right corner inside the padding, sized from its text. mText
 * and mShattered together decide visibility through isBadgeShown, which onDraw checks before
 * drawing. Setters invalidate the view and return this so calls can chain.
 */
package com.media.hvfp.mall.widget.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A red round badge with a number ("99+" above 99) or text at its top-right corner; 0 and empty
 * text hide it. reset() brings it back whole after the shatter animation.
 */
public class QBadgeView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private boolean mShattered;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#E84E40"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public QBadgeView setBadgeNumber(int number) {
        // 0 or a negative number gives "" and hides the badge; 100 gives "99+".
        return setBadgeText(number <= 0 ? "" : number > 99 ? "99+" : String.valueOf(number));
    }

    public QBadgeView setBadgeText(String text) {
        // null is stored as "", so the badge hides and isEmpty stays safe to call.
        mText = text == null ? "" : text;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return mText;
    }

    public boolean isBadgeShown() {
        return !mText.isEmpty() && !mShattered;
    }

    /** Marks the badge as blown apart (hidden until reset). */
    public void shatter() {
        // The text is kept, so reset() shows the same badge again.
        mShattered = true;
        invalidate();
    }

    public void reset() {
        mShattered = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!isBadgeShown()) return;
        // The height is 1.5 times the text size, and the width never drops below the height, so
        // one character gives a circle. At density 2 the text is 22 px and h is 33, so w = max(33,
        // text width + 16.5).
        float h = mTextPaint.getTextSize() * 1.5f;
        float w = Math.max(h, mTextPaint.measureText(mText) + h / 2);
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        canvas.drawRoundRect(right - w, top, right, top + h, h / 2, h / 2, mBgPaint);
        // Subtracting half of descent plus ascent moves the baseline so the text is centred
        // vertically in the pill.
        canvas.drawText(mText, right - w / 2, top + h / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
    }
}
